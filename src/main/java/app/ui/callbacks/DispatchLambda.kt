/*
 * Runs one of thirty callback bodies, chosen by an integer kind fixed at construction, on one
 * argument and a single captured value. invoke is the only entry point: it casts the argument and
 * the captured value to the types that kind expects, then either returns a result or Unit after
 * acting on the captured object. Results include updated state copies, form field entries,
 * navigation entries, launch targets and sets of address codes. Apart from the two fields, an
 * instance holds no state, and each call stands alone.
 */
package app.ui.callbacks

import accounts.AccountsPayload
import actions.Action
import address.AddressFieldType
import address.AutocompleteAddressType
import android.content.Context
import android.os.Bundle
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.FragmentManager
import app.program.R
import app.verification.VerificationStep
import backstack.EntryFactory
import com.airbnb.mvrx.Success
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState
import com.stripe.android.financialconnections.features.manualentry.ManualEntryState
import com.stripe.android.uicore.elements.OTPElement
import containers.ObjectIntMap
import containers.ObjectVector
import elements.AddressTextFieldConfig
import elements.CheckboxElement
import app.util.FieldIdentifier
import elements.FormField
import elements.FormItem
import elements.IdentifiedElement
import elements.RequiredFieldSpec
import elements.TextFieldElement
import elements.TrailingIcon
import encoding.TreeEncoder
import fields.AddressCollectionConfig
import fields.AddressFieldList
import fields.ConfiguredEntryField
import fields.CountryFieldTable
import fields.IntentCallback
import fields.PrefixLookup
import fields.SimpleEntryField
import fields.TextFilterHolder
import flow.StateStream
import focus.FocusState
import formvalues.FieldEntry
import hosting.HostTarget
import app.provide.InstanceProvider
import kotlinx.serialization.json.JsonElement
import app.ui.lambda.MultiActionLambda
import launch.LaunchTarget
import launch.LauncherHolder
import navhost.ControllerFactory
import navigation.BackStackEntry
import navigation.DeepLinkPattern
import navigation.NavigateOptions
import navigation.Navigator
import navigation.QueryParam
import navigation.SavedEntryState
import observer.StateObserver
import payment.PaymentSelection
import platform.UrlOpener
import result.LaunchResult
import saveable.RegistryHolder
import selection.SelectionCallback
import snapshots.ObservedScopeMap
import starter.StarterState
import support.Host
import support.PrefixMapping
import units.Density

// Lambdas merged into one class: `kind` selects the body to run and
// `captured` holds the value that body closes over.
class DispatchLambda : kotlin.jvm.internal.Lambda<Any?>, kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Chooses the branch in invoke; any value other than 0 to 28 runs the final else branch.
     */
    @JvmField
    val kind: Int

    /**
     * The object a branch reads or calls; its expected type depends on kind, and a wrong type
     * fails with ClassCastException inside invoke.
     */
    @JvmField
    val captured: Any?

    constructor(captured: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Always builds a kind 10 instance, which captures the navigator to remap back stack entries.
     */
    constructor(navigator: Navigator, options: NavigateOptions) : super(1) {
        this.kind = 10
        this.captured = navigator
    }

    /**
     * Every branch casts p1 before using it, so an argument of the wrong type throws instead of
     * returning.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val container = p1 as FragmentContainerView
            val fm = captured as FragmentManager?
            val existing = fm?.findFragmentById(container.id)
            // The fragment is changed only when one is found for the container's id and fm.isStateSaved is
            // false.
            if (existing != null && fm != null && !fm.isStateSaved) {
                // The removal is committed through a new back stack record built on the same
                // manager.
                BackStackRecord(fm).apply {
                    remove(existing)
                    commitInternal(false)
                }
            }
            Unit
        }
        1 -> {
            val density = p1 as Density
            (captured as androidx.compose.ui.node.a_2).U(density)
            Unit
        }
        2 -> {
            val node = p1 as JsonElement
            val encoder = captured as TreeEncoder
            // The element is stored under the encoder's current top tag; an empty tag stack makes
            // last() throw.
            encoder.putElement(node, encoder.tagStack.last() as String)
            Unit
        }
        3 -> {
            val entry = p1 as FieldEntry
            val outerKey = (captured as SimpleEntryField).identifier
            // Wraps the entry in a one-pair list keyed by the field's identifier; kinds 7 and 25
            // build the same shape.
            listOf(outerKey to entry)
        }
        4 -> {
            val keyword = p1 as String
            // Returns the value of the first mapping whose prefix starts the keyword, or null if
            // none match. For example, with prefixes "a" and "ab", the keyword "abc" matches both
            // and returns the value of whichever comes first in the source.
            val source = (captured as PrefixLookup).mappings as Iterable<PrefixMapping>
            val matches = ArrayList<PrefixMapping>()
            for (element in source) {
                if (keyword.startsWith(element.prefix)) {
                    matches.add(element)
                }
            }
            val names = ArrayList<Any?>(matches.size)
            for (element in matches) {
                names.add(element.value)
            }
            names.firstOrNull() as String?
        }
        5 -> {
            val country = p1 as String?
            when ((captured as AddressCollectionConfig).mode.ordinal) {
                0 -> {
                    val hidePostalCode = country == "US" || country == "CA" || country == "GB"
                    val filtered = ArrayList<AddressFieldType>()
                    for (element in AddressFieldList.all) {
                        if (element == AddressFieldType.Name) {
                            continue
                        }
                        if (hidePostalCode && element == AddressFieldType.PostalCode) {
                            continue
                        }
                        filtered.add(element)
                    }
                    val codes = ArrayList<Any?>(filtered.size)
                    for (field in filtered) {
                        codes.add(field.code)
                    }
                    // toSet removes any codes that repeat.
                    codes.toSet()
                }
                1 -> {
                    val source = AddressFieldList.all
                    val codes = ArrayList<Any?>(source.size)
                    for (field in source) {
                        codes.add(field.code)
                    }
                    codes.toSet()
                }
                2 -> emptySet<Any?>()
                else -> throw NoWhenBranchMatchedException()
            }
        }
        6 -> {
            val text = p1 as String
            // The text passes through unchanged.
            (captured as TextFilterHolder).filter
            text
        }
        7 -> {
            val entry = p1 as FieldEntry
            val outerKey = (captured as ConfiguredEntryField).identifier
            listOf(outerKey to entry)
        }
        8 -> {
            val result = p1 as LaunchResult
            val data = result.data
            // The callback runs only when the result carries data; otherwise the result is
            // dropped.
            if (data != null) {
                (captured as IntentCallback).invoke(data)
            }
            Unit
        }
        9 -> {
            val key = p1 as String
            val pattern = captured as DeepLinkPattern
            val queryArgNames = ArrayList<Any?>()
            for (param in (pattern.queryArgs.value as Map<*, *>).values) {
                queryArgNames.addAll((param as QueryParam).argNames)
            }
            // Returns true only when the key is not one of the pattern's argument names. For
            // example, with path args [id] and a query param naming [q], the key "q" returns false
            // and the key "x" returns true.
            !(pattern.pathArgs + queryArgNames + (pattern.fragmentArgs.value as List<*>)).contains(key)
        }
        10 -> {
            val entry = p1 as BackStackEntry
            val destination = entry.destination
            if (destination != null) {
                entry.arguments()
                val navigator = captured as Navigator
                // The navigator's answer decides the result. Null drops the entry, the same
                // destination keeps the entry as it is, and a different destination builds a fresh
                // entry. That fresh entry gets the target's default arguments merged in and reuses
                // the controller's context, lifecycle and state store.
                val target = navigator.navigate(destination)
                if (target == null) {
                    null
                } else if (target != destination) {
                    val state = navigator.state()
                    val args = target.addInDefaults(entry.arguments())
                    val controller = state.controller
                    EntryFactory.create(controller.context, target, args, controller.lifecycle(), controller.stateStore)
                } else {
                    entry
                }
            } else {
                null
            }
        }
        11 -> {
            p1 as com.stripe.android.financialconnections.model.x_2
            (captured as Action).invoke()
            Unit
        }
        12 -> {
            val state = p1 as AccountPickerState
            // Preselects only the first account's id; with no accounts or a null id, the selection
            // becomes an empty set.
            val first = (captured as AccountsPayload).accounts()
                .firstOrNull() as com.stripe.android.financialconnections.model.x_2?
            val id = first?.c
            state.copy(
                state.component1(),
                state.component2(),
                state.component3(),
                if (id != null) setOf(id) else emptySet(),
            )
        }
        13 -> {
            val savedState = p1 as Bundle?
            val navController = ControllerFactory.create(captured as Context)
            // With no saved bundle, the new controller is returned without any restored state.
            if (savedState != null) {
                // Setting the class loader before reading parcelables lets the saved entries
                // unparcel with the app's classes.
                savedState.classLoader = navController.context.classLoader
                navController.navigatorStateBundle = savedState.getBundle("android-support-nav:controller:navigatorState")
                navController.backStackParcels = savedState.getParcelableArray("android-support-nav:controller:backStack")
                val backStack = navController.backStackStates
                backStack.clear()
                val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                val stackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                if (destIds != null) {
                    if (stackIds != null) {
                        // Pairs each destination id with the string id at the same index, relying
                        // on both lists being in the same order.
                        var i = 0
                        for (id in destIds) {
                            navController.backStackIds.put(id, stackIds.get(i))
                            i++
                        }
                    }
                }
                val savedGraphIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                if (savedGraphIds != null) {
                    // Each saved id has its own parcelable array under a key suffixed with that
                    // id; ids whose array is missing are skipped.
                    for (graphId in savedGraphIds) {
                        val backStackList = savedState.getParcelableArray(
                            "android-support-nav:controller:backStackStates:$graphId"
                        )
                        if (backStackList != null) {
                            val deque = ArrayDeque<SavedEntryState>(backStackList.size)
                            for (item in backStackList) {
                                deque.addLast(item as SavedEntryState)
                            }
                            backStack[graphId] = deque
                        }
                    }
                }
                navController.deepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
            }
            navController
        }
        14 -> {
            val scope = p1 as GraphicsLayerScope
            // Reads the animatable's current value on each layer update, so the alpha follows the
            // animation.
            scope.alpha = ((captured as Animatable<*, *>).state.value as Number).toFloat()
            Unit
        }
        15 -> {
            p1 as String
            (captured as UrlOpener).open("https://support.link.co/contact/email?skipVerification=true")
            Unit
        }
        // With no registry, every value counts as savable; a null argument throws at the !! check.
        16 -> (captured as RegistryHolder).registry?.canBeSaved(p1!!) ?: true
        17 -> {
            val observer = captured as StateObserver
            // Holds the observer's lock for the whole update, so the per-scope read map is created
            // and used without another thread changing it in between.
            synchronized(observer.lock as ObjectVector) {
                val map = observer.currentMap!! as ObservedScopeMap
                val scope = map.currentScope!!
                val token = map.currentToken
                var reads = map.currentScopeReads
                // Creates the read map on the first read in a scope and registers it for that
                // scope, so later reads in the same scope reuse it.
                if (reads == null) {
                    reads = ObjectIntMap()
                    map.currentScopeReads = reads
                    map.scopeToValues.set(scope, reads)
                }
                map.recordRead(p1, token, scope, reads)
            }
            Unit
        }
        18 -> {
            val focusState = p1 as FocusState
            // The action runs only on focus gain; focus loss does nothing.
            if (focusState.hasFocus()) {
                (captured as Action).invoke()
            }
            Unit
        }
        19 -> {
            val source = p1 as PaymentSelection
            (captured as SelectionCallback).invoke(source, false)
            Unit
        }
        20 -> {
            val country = p1 as String?
            val element = captured as com.stripe.android.uicore.elements.a_2
            if (country != null) {
                element.j.c.o.n(country)
            }

            val table = element.l_2 as CountryFieldTable
            // A null country uses the default fields, and a country missing from the table yields
            // an empty list.
            val fields = (if (country != null) {
                (table.byCountry as LinkedHashMap<String, *>)[country] as List<*>?
            } else {
                table.defaultFields as ArrayList<*>
            }) ?: emptyList<FormField>()

            for (field in fields as Iterable<FormField>) {
                val addressType = element.c
                val placesAvailable = element.d

                if (field.identifier() == FieldIdentifier.addressLine) {
                    val textFieldElement = field as? TextFieldElement
                    val controller = textFieldElement?.controller
                    val config = controller?.a as? AddressTextFieldConfig

                    if (config != null) {
                        var trailingIcon: TrailingIcon? = null
                        val autocompleteType = addressType as? AutocompleteAddressType
                        // Publishes the search icon only when this address type supports
                        // autocomplete for the country. Otherwise it publishes null, which clears
                        // any icon set for an earlier country.
                        if (autocompleteType?.supportsAutocomplete(country, placesAvailable) == true) {
                            trailingIcon = TrailingIcon(
                                R.drawable.ic_address_search,
                                R.string.address_search_description,
                                true,
                                MultiActionLambda(addressType, 6)
                            )
                        }
                        (config.trailingIcon as StateStream).publish(trailingIcon)
                    }
                }

                // Every field, address line or not, has applyValues called before the list is
                // returned.
                field.applyValues(element.b)
            }

            fields
        }
        // Yields the required error item only when the value is false and the spec is required;
        // true, or a field that is not required, gives null.
        21 -> if (!(p1 as Boolean) && (captured as RequiredFieldSpec).required) {
            FormItem(R.string.form_field_required, null)
        } else {
            null
        }
        22 -> {
            val checked = p1 as Boolean
            val identifier = (captured as CheckboxElement).identifier
            // The value is stored as the text "true" or "false", and the flag is the checked state
            // itself.
            val entry = FieldEntry(checked.toString(), checked)
            listOf(identifier to entry)
        }
        23 -> {
            val code = p1 as String
            val otpElement = captured as OTPElement
            val identifier = otpElement.a
            // The entry's flag is true only when the code's length equals the length the element
            // holds.
            val entry = FieldEntry(code, code.length == otpElement.b.a)
            listOf(identifier to entry)
        }
        24 -> {
            p1 as Throwable?
            (captured as FocusRequester).requestFocus()
            Unit
        }
        25 -> {
            val entry = p1 as FieldEntry
            val key = (captured as IdentifiedElement).identifier()
            listOf(key to entry)
        }
        26 -> {
            val state = p1 as LinkStepUpVerificationState
            // Replaces the state's first component with a Success that wraps the captured step.
            state.copy(Success(captured as VerificationStep))
        }
        27 -> {
            val host = p1 as Host
            val launcher = (captured as LauncherHolder).launcher
            // Prefers the holder's launcher and falls back to the host only when the launcher is
            // null; the else branch below does the same with a host target.
            if (launcher != null) {
                LaunchTarget(launcher)
            } else {
                LaunchTarget(host)
            }
        }
        28 -> {
            val state = p1 as ManualEntryState
            // Only the seventh component changes, set to the captured value, which may be null.
            state.copy(
                state.component1(),
                state.component2(),
                state.component3(),
                state.component4(),
                state.component5(),
                state.component6(),
                captured as Int?,
                state.component8(),
            )
        }
        else -> {
            val host = p1 as Host
            val launcher = ((captured as InstanceProvider).get() as StarterState).launcher
            if (launcher != null) {
                HostTarget(launcher)
            } else {
                HostTarget(host)
            }
        }
    }
}
