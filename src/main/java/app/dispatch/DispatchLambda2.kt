/*
 * Runs one of thirty behaviours behind a single zero-argument function object, chosen by the
 * integer kind, with receiver and argument cast to whatever that kind expects. The branches range
 * from forwarding a value to a callback, through writing UI state and launching coroutines, to
 * building serialization descriptors, sending an HTTP request and placing a text selection handle.
 * Each branch returns its own result, or Unit when it only acts, so a caller must know which kind
 * it built to read the returned value. Pairing a kind with arguments of other types fails at the
 * cast.
 */
package app.dispatch

import accounts.AccountItem
import analytics.DefaultEventRequestFactory
import android.content.Context
import android.content.Intent
import androidx.lifecycle.m0_2
import callbacks.RetryAction
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerViewModel
import com.stripe.android.paymentsheet.PaymentSheetAuthenticators
import com.stripe.android.ui.core.cardscan.CardScanActivity
import config.SheetConfig
import coordinators.NodeCoordinates
import coroutines.CoroutineLauncher
import descriptors.Descriptor
import drawers.AnchorDragScope
import drawers.CollapseTask
import drawers.DensityHolder
import drawers.DragAnchorState
import drawers.ExpandState
import drawers.ExpandableController
import editing.EditValue
import editing.ImeActionCode
import editing.ImeSettings
import errors.ErrorEvent
import errors.ErrorParams
import exceptions.SdkException
import failures.ConnectionErrors
import focus.FocusControl
import focusnodes.CoordinatesOwner
import forms.FormEntry
import geometry.Bounds
import geometry.PackedOffset
import helpers.SharedFunctions
import holders.ValueHolder
import identitysets.IdentitySet
import institutions.PickerEvent
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import json.AlternateNames
import json.JsonFormat
import jsonnames.NameMaps
import keys.ContextLambda
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.descriptors.SerialKind
import app.screen.ItemCountProvider
import launcher.ResultLauncher
import layouts.RangedItemProvider
import app.screen.ScrollController
import linking.LinkCallback
import linking.LinkState
import lists.ItemContent
import lists.ListItemProvider
import lists.ListState
import logging.LoggerProvider
import mathutil.FloatRanges
import metrics.DensityScope
import metrics.PackedSize
import navhost.EntryNavigator
import navigation.NavEntry
import navigation.NavigationState
import network.ApiRequest
import network.ApiRequestExecutor
import network.ConnectionConfigurer
import network.ConnectionResponseReader
import network.EventRequestExecutor
import network.EventRequestFactory
import options.OptionItem
import ranges.NumberRange
import app.util.FormScreen
import screens.FormScreenTask
import scopes.ScopeHolder
import selection.SelectionController
import serializers.EnumTypeDescriptor
import serializers.EnumValuesSerializer
import serializers.GeneratedDescriptor
import state.ReadObserver
import state.StateCell
import state.ValueSource
import text.TextSpan
import textinput.HandleKind
import ui.compose.lambdas.TextFieldHolder
import units.SizeConversions

/**
 * kind selects the branch in invoke. receiver and argument hold untyped inputs whose meaning
 * differs by kind; for example, kind 19 takes a NavigationState and a NavEntry.
 */
internal class DispatchLambda2(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Shortcut for kind 19, which adds the entry to the navigation state when invoked.
     */
    constructor(state: NavigationState?, entry: NavEntry?, unused: Boolean) : this(19, state, entry)

    override fun invoke(): Any? {
        // These locals are shared by several branches. authenticatorMap starts empty, and kinds 17
        // and 28 return it when they find nothing. o1 is kind 6's result and stays null unless
        // bounds are found.
        var authenticatorMap: Map<*, *> = emptyMap<Any?, Any?>()
        var map: Map<*, *>? = null
        var o1: Any? = null
        var i1 = 0
        val unitValue = Unit
        when (kind) {
            // Kind 0 passes the option to the DispatchFunction1 receiver and returns Unit.
            0 -> {
                (receiver as DispatchFunction1).invoke(argument as OptionItem)
                return unitValue
            }
            1 -> {
                val state = argument as StateCell<Any?>
                // Acts once: the event is sent only while the flag cell holds false, and the flag
                // is set to true afterwards, so a second call does nothing.
                if (!(state.value as Boolean)) {
                    val holder = OneTimeEvent.instance
                    (receiver as EventReceiver).onEvent(holder)
                    state.value = true
                }
                return unitValue
            }
            2 -> {
                // Launches FormScreenTask for the screen and link state on the scope that m0_2.j
                // returns for the screen, using the screen's workContext.
                val target = receiver as FormScreen
                val scope = m0_2.j(target)
                val linkState = argument as LinkState
                val block = FormScreenTask(target, linkState, null)
                CoroutineLauncher.launch(scope, target.workContext, 0, block, 2)
                return unitValue
            }
            3 -> {
                // Builds a list item provider from the current content and the range held by the
                // list's scroll position. Both are read at the moment of the call.
                val value = (receiver as ValueSource).value as ItemContent
                val holder = argument as ListState
                val value1 = holder.scrollPosition.rangeState.value as NumberRange
                val x = RangedItemProvider(value1, value)
                return ListItemProvider(holder, value, x)
            }
            4 -> {
                val a = (receiver as ValueHolder).get() as ItemCountProvider
                val n = argument as ScrollController
                // While the controller is active, the result is the item count plus one as a
                // float, so 9 items give 10.0. Otherwise it is the controller's current position.
                return if (n.isActive()) a.count() + 1.0F else n.position()
            }
            5 -> {
                // Opens a connection to the request URL, lets the shared configurer apply the
                // request to it, then reads the response through ConnectionResponseReader.
                val client = receiver as ApiRequestExecutor
                val request = argument as ApiRequest
                val connectionConfigurer = ConnectionConfigurer.instance
                val url = request.url()
                val connection = URL(url).openConnection() as HttpURLConnection
                connectionConfigurer.invoke(connection, request)
                val reader = ConnectionResponseReader(connection)
                val requestUrl = request.url()
                val logger = client.logger
                // Reading and logging are wrapped together, so a failure while logging the
                // response is handled like a failed read.
                val result = runCatching {
                    val response = reader.read()
                    logger.info(response.toString())
                    response
                }
                // On success the response is returned. On failure the error is logged; an
                // IOException is converted by ConnectionErrors.create together with the URL, and
                // any other throwable is rethrown unchanged.
                var error = result.exceptionOrNull()
                if (error == null) {
                    return result.getOrNull()
                }
                logger.error("Exception while making Stripe API request", error)
                if (error is IOException) {
                    error = ConnectionErrors.create(error, requestUrl)
                }
                throw error
            }
            6 -> {
                // Returns the given bounds when present. Otherwise, when the owner has
                // coordinates, it passes PackedOffset.origin and their size, converted by
                // SizeConversions.toSize, to w_2.d. It returns null when there are no coordinates.
                val rect = receiver as Bounds?
                if (rect == null) {
                    val layout = (argument as CoordinatesOwner).coordinates()
                    if (layout != null) {
                        val l1 = SizeConversions.toSize((layout as NodeCoordinates).size)
                        o1 = com.google.android.gms.common.api.internal.w_2.d(PackedOffset.origin, l1)
                    }
                } else {
                    o1 = rect
                }
                return o1
            }
            7 -> {
                // Returns a File for a fixed preferences name under datastore/ in the
                // application's files directory. Constructing the File neither creates nor reads
                // it.
                val context = receiver as Context
                val s = "FlutterSharedPreferences" + ".preferences_pb"
                val filesDir = context.getApplicationContext().getFilesDir()
                val s1 = "datastore/" + s
                return File(filesDir, s1)
            }
            8 -> {
                // Writes z into the cell only when its selection differs, as judged by
                // TextSpan.areEqual, or its composition differs by equality. When both match, the
                // cell is left untouched.
                val z = receiver as EditValue
                val state = argument as StateCell<Any?>
                val b2 = (state.value as EditValue).selection
                if (TextSpan.areEqual(z.selection, b2)) {
                    val c2 = (state.value as EditValue).composition
                    if (z.composition == c2) {
                        return unitValue
                    }
                }
                state.value = z
                return unitValue
            }
            9 -> {
                // Wraps the configured IME action in ImeActionCode, hands it to the holder's
                // onImeAction and always returns true.
                val holder = receiver as TextFieldHolder
                val e1 = (argument as ImeSettings).imeAction
                val k1 = ImeActionCode(e1)
                holder.onImeAction.invoke(k1)
                return true
            }
            10 -> {
                // Position for the dragged selection handle, or unspecified when it cannot be placed.
                val magnifierSize = ((argument as StateCell<*>).value as PackedSize).packed
                val controller = receiver as SelectionController
                val position: Long
                // Empty text gives an unspecified position before any handle is examined.
                if (controller.currentValue().annotated.text.length == 0) {
                    position = PackedOffset.unspecified
                } else {
                    val handle = controller.draggedHandle.value as HandleKind?
                    if (handle != null) {
                        // The selection is packed into one Long, with the start in the upper 32
                        // bits and the end in the lower 32. For (3 shl 32) or 7, the cursor and
                        // start handles use 3 and the end handle uses 7.
                        val selectionOffset: Long = when (handle) {
                            HandleKind.Cursor, HandleKind.SelectionStart -> {
                                val selection = controller.currentValue().selection
                                selection shr 32
                            }
                            HandleKind.SelectionEnd -> {
                                val selection = controller.currentValue().selection
                                selection and 0xffffffffL
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val originalOffset = selectionOffset.toInt()
                        // The raw offset is mapped through offsetMapping.toTransformed before any
                        // layout lookup, so the layout is always queried with the transformed
                        // offset.
                        var offset = controller.offsetMapping.toTransformed(originalOffset)
                        val layoutState = controller.textState
                        val layoutResult = if (layoutState != null) layoutState.layoutResult() else null
                        if (layoutState != null && layoutResult != null) {
                            val layout = layoutResult.layout
                            val textState = controller.textState
                            val text = if (textState != null) textState.delegate.text else null
                            if (textState != null && text != null) {
                                // The offset is clamped to 0..length-1 of the displayed text: with
                                // 5 characters, 9 becomes 4 and -2 becomes 0. With no characters,
                                // the range 0..-1 is empty and the branch throws.
                                val lastIndex = text.length - 1
                                val range = NumberRange(0, lastIndex, 1)
                                if (range.isEmpty()) {
                                    val message = "Cannot coerce value to an empty range: " + range + "."
                                    throw IllegalArgumentException(message)
                                }
                                if (offset < 0) {
                                    offset = 0
                                } else {
                                    val maxOffset = range.last
                                    if (offset > maxOffset) {
                                        offset = maxOffset
                                    }
                                }
                                val charCenter = layout.boundsAt(offset).center()
                                val coordinatesState = controller.textState
                                val coordinates = if (coordinatesState != null) coordinatesState.coordinates else null
                                if (coordinatesState != null && coordinates != null) {
                                    val innerResult = coordinatesState.layoutResult()
                                    val innerCoordinates = if (innerResult != null) innerResult.innerCoordinates else null
                                    if (innerResult != null && innerCoordinates != null) {
                                        val dragPosition = controller.dragPosition.value as PackedOffset?
                                        if (dragPosition != null) {
                                            val dragX = PackedOffset.xOf(innerCoordinates.positionFrom(coordinates, dragPosition.packed))
                                            val line = layout.lineAt(offset)
                                            val lineStart = layout.lineStart(line)
                                            val lineEnd = layout.lineEnd(line, true)
                                            // reversed is true when the selection start exceeds
                                            // its end, for example start 7 and end 3. It is passed
                                            // to both edge lookups.
                                            val reversed = (controller.currentValue().selection shr 32).toInt() > (controller.currentValue().selection and 0xffffffffL).toInt()
                                            val startEdge = SharedFunctions.edgePosition(layout, lineStart, true, reversed)
                                            val endEdge = SharedFunctions.edgePosition(layout, lineEnd, false, reversed)
                                            // The drag x, converted into the inner coordinates, is
                                            // clamped between the line's start and end edges,
                                            // whichever of them is smaller.
                                            val clampedX = FloatRanges.clamp(dragX, Math.min(startEdge, endEdge), Math.max(startEdge, endEdge))
                                            // The position is unspecified when the drag lies
                                            // farther than half the upper 32 bits of the packed
                                            // size. With 100 there, the limit is 50: a drag at 300
                                            // on a line spanning 10 to 240 clamps to 240, is 60
                                            // away and gives unspecified. Within the limit, the
                                            // clamped x and the character centre's y are mapped
                                            // back to the outer coordinates.
                                            position = if (Math.abs(dragX - clampedX) > (magnifierSize shr 32).toInt() / 2) PackedOffset.unspecified
                                            else coordinates.positionFrom(innerCoordinates, com.google.android.gms.common.api.packFloatPair(clampedX, PackedOffset.yOf(charCenter)))
                                        } else {
                                            position = PackedOffset.unspecified
                                        }
                                    } else {
                                        position = PackedOffset.unspecified
                                    }
                                } else {
                                    position = PackedOffset.unspecified
                                }
                            } else {
                                position = PackedOffset.unspecified
                            }
                        } else {
                            position = PackedOffset.unspecified
                        }
                    } else {
                        position = PackedOffset.unspecified
                    }
                }
                // Every path that cannot resolve a handle, layout, text, coordinates or drag
                // position ends as PackedOffset.unspecified.
                return PackedOffset(position)
            }
            11 -> {
                // Looks up the anchor value for the target key. When one exists, the drag scope
                // moves to it and animationTarget is cleared. currentTarget is set to the key in
                // every case, even when the key has no anchor.
                val state = receiver as DragAnchorState
                val p1 = state.dragScope
                val f1 = state.anchors()[argument] as Float?
                if (f1 != null) {
                    AnchorDragScope.moveTo(p1, f1)
                    state.animationTarget.value = null
                }
                state.currentTarget.value = argument
                return unitValue
            }
            12 -> {
                val controller = receiver as ExpandableController
                // Asks the anchored state whether closing is allowed, and only then launches
                // CollapseTask in the given scope. It returns true whether or not the change was
                // confirmed.
                if (controller.anchoredState.confirmChange.invoke(ExpandState.Closed) as Boolean) {
                    val block = CollapseTask(controller, null)
                    CoroutineLauncher.launch(argument as ScopeHolder, null, 0, block, 3)
                }
                return true
            }
            13 -> {
                (receiver as DensityHolder).density = argument as DensityScope
                return unitValue
            }
            14 -> {
                val holder = receiver as EnumValuesSerializer
                // An override descriptor is used when present. Otherwise a descriptor named by the
                // argument is built with one element per enum constant, in the order of the values
                // array, each added by name with false.
                var c2: GeneratedDescriptor? = holder.overrideDescriptor as EnumTypeDescriptor?
                if (c2 == null) {
                    val values = holder.values as Array<Enum<*>>
                    val length = values.size
                    val s = argument as String
                    c2 = EnumTypeDescriptor(s, length)
                    for (e1 in values) {
                        c2.addElement(e1.name, false)
                    }
                }
                return c2
            }
            15 -> {
                // Builds an ENUM-kind descriptor named by the receiver, with no type-parameter
                // descriptors, and leaves element setup to DispatchFunction1 with the serializer
                // and code 24.
                val e1 = SerialKind.ENUM
                val gs = arrayOf<Descriptor>()
                val holder = argument as EnumValuesSerializer
                val d = DispatchFunction1(holder, 24)
                return SharedFunctions.buildDescriptor(receiver as String, e1, gs, d)
            }
            16 -> {
                val set = receiver as IdentitySet
                // Only the first size entries of items are visited, and each one is handed to the
                // observer in array order.
                val items = set.items
                val count = set.size
                while (i1 < count) {
                    val o2 = items[i1] as Any
                    (argument as ReadObserver).observe(o2)
                    i1++
                }
                return unitValue
            }
            17 -> {
                val nameMap = LinkedHashMap<Any?, Any?>()
                val json = argument as JsonFormat
                val caseInsensitive = json.settings.caseInsensitiveEnums
                val descriptor = receiver as Descriptor
                // Keys are lowercased with Locale.ROOT only when the format has case-insensitive
                // enums and the descriptor is an enum. For any other descriptor, only the
                // alternate names are added, exactly as written.
                val lowercaseNames = if (caseInsensitive && descriptor.kind() == SerialKind.ENUM) 1 else 0
                NameMaps.checkNames(descriptor, json)
                val elementCount = descriptor.elementCount()
                for (elementIndex in 0 until elementCount) {
                    val annotations = descriptor.elementAnnotations(elementIndex)
                    val alternates = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is AlternateNames) {
                            alternates.add(annotation)
                        }
                    }
                    // singleOrNull gives null when an element has no AlternateNames annotation or
                    // more than one, so in both cases that element adds no alternate names.
                    val alternate = alternates.singleOrNull() as AlternateNames?
                    if (alternate != null) {
                        val names = alternate.names()
                        if (names != null) {
                            for (name in names) {
                                var key = name
                                if (lowercaseNames != 0) {
                                    key = key.lowercase(Locale.ROOT)
                                }
                                NameMaps.putName(nameMap, descriptor, key, elementIndex)
                            }
                        }
                    }
                    // When lowercasing, each element's own name is also registered: an element
                    // named Red at index 0 maps red to 0, alongside its lowercased alternates.
                    val key: String? = if (lowercaseNames != 0) {
                        descriptor.elementName(elementIndex).lowercase(Locale.ROOT)
                    } else {
                        null
                    }
                    if (key != null) {
                        NameMaps.putName(nameMap, descriptor, key, elementIndex)
                    }
                }
                // When no name was added, the result is the empty map from emptyMap instead of the
                // new mutable map.
                return if (nameMap.isNotEmpty()) nameMap else authenticatorMap
            }
            18 -> {
                val context = argument as Context
                // Starts CardScanActivity through the result launcher, passing null as the second
                // launch argument.
                val intent = Intent(context, CardScanActivity::class.java)
                (receiver as ResultLauncher).launch(intent, null)
                return unitValue
            }
            19 -> {
                // Kinds 19 and 20 either add the entry to the navigation state or close it through
                // the navigator, with false as the second argument.
                val k1 = argument as NavEntry
                (receiver as NavigationState).addEntry(k1)
                return unitValue
            }
            20 -> {
                (receiver as EntryNavigator).closeEntry(argument as NavEntry, false)
                return unitValue
            }
            // Kinds 21, 22 and 26 only pass the argument to the receiver function and return Unit.
            21 -> {
                (receiver as (com.stripe.android.financialconnections.model.x_2) -> Unit)
                    .invoke(argument as com.stripe.android.financialconnections.model.x_2)
                return unitValue
            }
            22 -> {
                (receiver as (Throwable) -> Unit).invoke(argument as Throwable)
                return unitValue
            }
            23 -> {
                // Forwards the account to the two-argument callback with the flag fixed to true.
                val b2 = true
                (receiver as DispatchFunction2).invoke(argument as AccountItem, b2)
                return unitValue
            }
            24 -> {
                (receiver as LinkCallback).invoke()
                // The link callback runs before the focus control is released.
                FocusControl.release(argument as FocusControl)
                return unitValue
            }
            25 -> {
                // Focus is released first, then PickerEvent.closed is passed to the view model's
                // d.
                FocusControl.release(receiver as FocusControl)
                val d1 = PickerEvent.closed
                (argument as InstitutionPickerViewModel).d(d1)
                return unitValue
            }
            26 -> {
                (receiver as (AccountItem) -> Unit).invoke(argument as AccountItem)
                return unitValue
            }
            27 -> {
                // The retry runs only when the receiver is not a PendingResult.
                if (receiver !is loading.PendingResult) {
                    (argument as RetryAction).invoke()
                }
                return unitValue
            }
            28 -> {
                // Reads the authenticator map reflectively and reports when it is missing.
                if ((receiver as SheetConfig).isEnabled) {
                    try {
                        // Reads the static INSTANCE field of PaymentSheetAuthenticators and calls
                        // its get method by reflection. Any exception, including a failed cast to
                        // Map, lands in the catch and leaves the result empty.
                        val instance = PaymentSheetAuthenticators::class.java.getDeclaredField("INSTANCE").get(null)
                        val authenticators = instance.javaClass.getDeclaredMethod("get").invoke(instance)
                        authenticatorMap = authenticators as Map<*, *>
                    } catch (e: Exception) {
                        // The failure is reported as a PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND
                        // event, sent through a new EventRequestExecutor that is given
                        // Dispatchers.IO and built from the application context.
                        val context = argument as Context
                        val applicationContext = context.applicationContext
                        val logger = LoggerProvider.instance
                        val dispatcher = Dispatchers.IO
                        Intrinsics.checkNotNull(dispatcher)
                        val executor = EventRequestExecutor(logger, dispatcher)
                        val contextLambda = ContextLambda(applicationContext, 4)
                        val factory: EventRequestFactory = DefaultEventRequestFactory(applicationContext, contextLambda, emptySet<Any?>())
                        val event = ErrorEvent.PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND
                        var exception: SdkException? = SdkException.create(e)
                        if ((2 and 4) != 0) {
                            exception = null
                        }
                        if ((4 and 4) != 0) {
                            map = authenticatorMap
                            o1 = map
                        }
                        // The event parameters come from ErrorParams.from for the wrapped
                        // exception, plus the entries of map, which at this point is the empty
                        // authenticator map.
                        executor.execute(factory.create(event, (if (exception == null) authenticatorMap else ErrorParams.from(exception)) + map!!))
                    }
                }
                // Returns the reflected map, or an empty map when the config is disabled or the
                // lookup failed.
                return authenticatorMap
            }
            else -> {
                (receiver as (FormEntry) -> Unit).invoke(argument as FormEntry)
                // Codes above 28 reach this branch, which passes the argument to a FormEntry
                // callback.
                return unitValue
            }
        }
    }
}
