/*
 * Checks DispatchLambda, a one-argument callable that holds one captured object and whose
 * behaviour is chosen by an integer kind. Each test builds the captured object, calls
 * run(captured, kind, arg), and asserts the return value or the state left on the captured object,
 * the host or a Robolectric shadow. The kinds are grouped by area: lookups, form fields, focus and
 * launching, serialization and deep links, financial-connections state reducers, navigation, and
 * Compose node and snapshot bookkeeping. One navigation case uses the constructor that takes
 * navigate options instead of a kind. Robolectric supplies the application context for resources,
 * started activities and the navigation controller.
 */
package app.ui.callbacks

import com.stripe.android.uicore.elements.OTPElement
import elements.CheckboxElement
import elements.FormItem
import elements.RequiredFieldSpec
import fields.AddressCollectionConfig
import fields.PrefixLookup
import focus.FocusStatus
import formvalues.FieldEntry
import launch.LaunchTarget
import launch.LauncherHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.Host
import support.PrefixMapping

@RunWith(RobolectricTestRunner::class)
class CallbacksDispatchLambdaTest {
    /**
     * Builds the lambda from a captured object and a kind, then calls it once with arg.
     */
    private fun run(captured: Any?, kind: Int, arg: Any?) = DispatchLambda(captured, kind)(arg)

    @Test
    fun prefixLookupGivesTheFirstMatchingValue() {
        // Both prefixes match "4242", and the mapping listed first wins.
        val lookup = PrefixLookup(listOf(PrefixMapping("42", "visa"), PrefixMapping("4", "other")))
        assertEquals("visa", run(lookup, 4, "4242"))
        // No prefix matches "55", so the lookup yields null.
        assertNull(run(lookup, 4, "55"))
    }

    @Test
    fun addressFieldCodesByModeAndCountry() {
        fun codes(mode: AddressCollectionConfig.Mode, country: String?) = run(AddressCollectionConfig(mode), 5, country)
        // In Automatic mode the US set has no postal_code, while the FR set has one.
        assertEquals(setOf("line1", "line2", "city", "state", "phone"), codes(AddressCollectionConfig.Mode.Automatic, "US"))
        assertEquals(setOf("line1", "line2", "city", "state", "postal_code", "phone"), codes(AddressCollectionConfig.Mode.Automatic, "FR"))
        // Full mode returns seven codes for the US.
        assertEquals(7, (codes(AddressCollectionConfig.Mode.Full, "US") as Set<*>).size)
        assertEquals(emptySet<Any?>(), codes(AddressCollectionConfig.Mode.Never, "US"))
    }

    @Test
    fun formFieldValuesAndValidation() {
        val otp = OTPElement("otp", null)
        // Six digits mark the entry complete and five leave it incomplete; the typed value is kept
        // either way.
        assertEquals(listOf("otp" to FieldEntry("123456", true)), run(otp, 23, "123456"))
        assertEquals(listOf("otp" to FieldEntry("12345", false)), run(otp, 23, "12345"))
        assertEquals(listOf("terms" to FieldEntry("true", true)), run(CheckboxElement("terms"), 22, true))
        // A required spec given false yields a FormItem whose message resource reads "This field
        // is required."; a true value or a non-required spec yields null.
        val required = run(RequiredFieldSpec(true), 21, false) as FormItem
        assertEquals("This field is required.", RuntimeEnvironment.getApplication().getString(required.messageRes))
        assertNull(run(RequiredFieldSpec(true), 21, true))
        assertNull(run(RequiredFieldSpec(false), 21, false))
    }

    @Test
    fun focusActionAndLaunchTargets() {
        var runs = 0
        val action = actions.Action { runs++ }
        // Only the Active status runs the action and Inactive is ignored, so runs ends at 1.
        run(action, 18, FocusStatus.Inactive)
        run(action, 18, FocusStatus.Active)
        assertEquals(1, runs)
        val host = Host("activity")
        // The holder's own launcher wins; when it has none, the host itself becomes the target.
        assertEquals(LaunchTarget("launcher"), run(LauncherHolder("launcher"), 27, host))
        assertEquals(LaunchTarget(host), run(LauncherHolder(null), 27, host))
    }

    @Test
    fun encoderSinkDeepLinkKeysAndSetters() {
        val encoder = encoding.TreeEncoder().apply { tagStack += "outer"; tagStack += "inner" }
        // The primitive is stored only under the innermost tag on the stack.
        run(encoder, 2, kotlinx.serialization.json.JsonPrimitive(1))
        assertEquals(setOf("inner"), encoder.content.keys)
        val pattern = navigation.DeepLinkPattern(listOf("id"), lazyOf(mapOf("q" to navigation.QueryParam(listOf("page")))), lazyOf(listOf("frag")))
        // Names among the path arguments, query parameter arguments or fragment arguments give
        // false, and an unknown name gives true.
        assertEquals(listOf(false, false, false, true), listOf("id", "page", "frag", "other").map { run(pattern, 9, it) })

        val entry = FieldEntry("v", true)
        // Each field kind pairs its identifier with the entry it receives.
        assertEquals(listOf("a" to entry), run(fields.SimpleEntryField("a"), 3, entry))
        assertEquals(listOf("b" to entry), run(fields.ConfiguredEntryField("b"), 7, entry))
        assertEquals(listOf("c" to entry), run(object : elements.IdentifiedElement { override fun identifier() = "c" }, 25, entry))
        assertEquals("4242", run(fields.TextFilterHolder { it.take(1) }, 6, "4242"))
        val layer = androidx.compose.ui.graphics.GraphicsLayerScope()
        // The animatable's current value, 0.4, becomes the layer's alpha.
        run(androidx.compose.animation.core.Animatable<Any?, androidx.compose.animation.core.AnimationVector>(androidx.compose.runtime.mutableStateOf<Any?>(0.4f)), 14, layer)
        assertEquals(0.4f, layer.alpha)
        // With no registry any value is accepted. With a registry whose check passes only Strings,
        // 1 is refused.
        assertEquals(true, run(saveable.RegistryHolder(null), 16, "x"))
        assertEquals(false, run(saveable.RegistryHolder(saveable.StateRegistryImpl(emptyMap()) { it is String }), 16, 1))
        val requester = androidx.compose.ui.focus.FocusRequester()
        run(requester, 24, null)
        assertEquals(true, requester.hasFocus)
        val picked = ArrayList<Any?>()
        val card = payment.PaymentSelection("card")
        // The selection is forwarded with false as the second argument.
        run(selection.SelectionCallback { sel, user -> picked += sel to user }, 19, card)
        assertEquals(listOf<Any?>(card to false), picked)
    }

    @Test
    fun financialConnectionsReducersAndCallback() {
        val first = com.stripe.android.financialconnections.model.x_2("acct_1")
        val picker = com.stripe.android.financialconnections.features.accountpicker.AccountPickerState(payload = "p", selectedIds = setOf("old"))
        // From two accounts only the first is selected, replacing the earlier "old" id. An empty
        // list clears the selection.
        assertEquals(picker.copy(selectedIds = setOf("acct_1")), run(accounts.AccountsPayload(listOf(first, com.stripe.android.financialconnections.model.x_2("acct_2"))), 12, picker))
        assertEquals(picker.copy(selectedIds = emptySet()), run(accounts.AccountsPayload(emptyList()), 12, picker))
        val manual = com.stripe.android.financialconnections.features.manualentry.ManualEntryState(routing = "r", accountConfirmError = 3)
        // The captured value replaces accountConfirmError, and a captured null clears it.
        assertEquals(manual.copy(accountConfirmError = 9), run(9, 28, manual))
        assertEquals(manual.copy(accountConfirmError = null), run(null, 28, manual))
        var runs = 0
        run(actions.Action { runs++ }, 11, first)
        assertEquals(1, runs)
    }

    @Test
    fun navigateEntryAndRestoreController() {
        val ctx = RuntimeEnvironment.getApplication()
        val state = navigation.NavigatorState(navigation.NavController(ctx, androidx.lifecycle.LifecycleRegistry()))
        val args = android.os.Bundle().apply { putString("q", "x") }
        val entry = navigation.BackStackEntry(ctx, navigation.Destination(1), args)
        // Destination 1 is in the navigator's set, so the same entry instance comes back.
        assertSame(entry, DispatchLambda(navigation.Navigator(state, setOf(1)), navigation.NavigateOptions())(entry))
        // Destination 1 is not in setOf(2), so kind 10 yields null.
        assertNull(run(navigation.Navigator(state, setOf(2)), 10, entry))
        val other = navigation.Destination(3, android.os.Bundle().apply { putInt("d", 7) })
        val redirect = object : navigation.Navigator(state, emptySet()) { override fun navigate(destination: navigation.Destination) = other }
        // When navigate returns another destination, the new entry carries it, with arguments
        // merging the entry's q and the destination's d.
        val moved = run(redirect, 10, entry) as navigation.BackStackEntry
        assertEquals(listOf<Any?>(other, "x", 7), listOf(moved.destination, moved.arguments()!!.getString("q"), moved.arguments()!!.getInt("d")))

        // Prefix shared by every key the restore reads from the bundle.
        val key = "android-support-nav:controller:"
        val saved = android.os.Bundle().apply {
            // Destination ids pair by position with back-stack ids, giving 1→a and 2→b.
            putIntArray(key + "backStackDestIds", intArrayOf(1, 2))
            putStringArrayList(key + "backStackIds", arrayListOf("a", "b"))
            putStringArrayList(key + "backStackStates", arrayListOf("g1", "g2"))
            // Only g1 has saved entries, so g2 does not appear among the restored states.
            putParcelableArray(key + "backStackStates:g1", arrayOf(navigation.SavedEntryState("e", 1)))
            putBoolean(key + "deepLinkHandled", true)
        }
        val restored = run(ctx, 13, saved) as navigation.NavController
        assertEquals(mapOf(1 to "a", 2 to "b"), restored.backStackIds)
        assertEquals(mapOf("g1" to listOf(navigation.SavedEntryState("e", 1))), restored.backStackStates.mapValues { it.value.toList() })
        assertTrue(restored.deepLinkHandled)
    }

    @Test
    fun densityReadRecordingAndSupportEmail() {
        val node = androidx.compose.ui.node.a_2()
        // Setting the density to 2 also leaves a measure pending on the node.
        run(node, 1, units.Density(2f))
        assertEquals(units.Density(2f) to true, node.density to node.D.measurePending)
        val map = snapshot.ObservedScopes { }.apply { currentScope = "scope"; currentToken = 4 }
        val observer = observer.StateObserver().apply { currentMap = map }
        // Each read is recorded for the current scope with the current token 4.
        run(observer, 17, "a")
        run(observer, 17, "b")
        assertEquals(mapOf<Any?, Int>("a" to 4, "b" to 4), map.scopeToValues["scope"])
        val ctx = RuntimeEnvironment.getApplication()
        run(platform.UrlOpener(ctx), 15, "tap")
        // The tap starts an activity whose data string is the support contact address with
        // verification skipped.
        assertEquals("https://support.link.co/contact/email?skipVerification=true", shadowOf(ctx).nextStartedActivity.dataString)
    }

    @Test
    fun addressFieldsForCountryWithAutocompleteIcon() {
        var navigated = 0
        val id = app.util.FieldIdentifier
        val line1 = elements.TextFieldElement(id.line1, elements.TextFieldElement.Controller(elements.AddressTextFieldConfig(flow.StateStream("old"))))
        val city = elements.TextFieldElement(id.city, elements.TextFieldElement.Controller(null))
        // US maps to line1 and city, and FR to line1 only. The separate list holding city is what
        // a null country returns.
        val table = fields.CountryFieldTable(linkedMapOf("US" to listOf(line1, city), "FR" to listOf(line1)), arrayListOf(city))
        val noop = object : app.util.F0_2 { override fun f(values: Map<*, *>) {} }
        val element = com.stripe.android.uicore.elements.a_2(null, false, noop, emptyMap(), mapOf(id.line1 to "1 Main St", id.city to "Paris"),
            table, address.AutocompleteAddressType(setOf("US"), "key") { navigated += 1 }, true)
        // The state holding line1's trailing icon, read again after each country change.
        val icon = (line1.controller.a as elements.AddressTextFieldConfig).trailingIcon.values
        // US is in the autocomplete set, so choosing it returns its fields and sets a search icon
        // on line1.
        assertEquals(listOf(line1, city), run(element, 20, "US"))
        val trailing = icon.value as elements.TrailingIcon
        val res = RuntimeEnvironment.getApplication().resources
        assertEquals("ic_address_search" to "Search for your address", res.getResourceEntryName(trailing.iconRes) to res.getString(trailing.contentDescription))
        // Clicking the icon navigates once, and the element keeps country US with the line1 and
        // city values from the initial map.
        trailing.onClick.invoke()
        assertEquals(listOf<Any?>("US", "1 Main St", "Paris", 1), listOf(element.j.c.o.country, line1.controller.text, city.controller.text, navigated))
        // FR is outside the autocomplete set, so only line1 is returned and the icon is cleared.
        assertEquals(listOf(line1), run(element, 20, "FR"))
        assertNull(icon.value)
        // A null country returns the fallback list and leaves the previous FR country in place.
        assertEquals(listOf(city) to "FR", run(element, 20, null) to element.j.c.o.country)
        // A country missing from the table gives an empty list.
        assertEquals(emptyList<Any?>(), run(element, 20, "DE"))
    }
}
