package app.ui.callbacks

import com.stripe.android.uicore.elements.OTPElement
import elements.CheckboxElement
import elements.FormItem
import elements.RequiredFieldSpec
import fields.AddressCollectionConfig
import fields.PrefixLookup
import focus.FocusStatus
import formentry.FieldEntry
import launch.LaunchTarget
import launch.LauncherHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import support.Host
import support.PrefixMapping

class CallbacksDispatchLambdaTest {
    private fun run(captured: Any?, kind: Int, arg: Any?) = DispatchLambda(captured, kind)(arg)

    @Test
    fun prefixLookupGivesTheFirstMatchingValue() {
        val lookup = PrefixLookup(listOf(PrefixMapping("42", "visa"), PrefixMapping("4", "other")))
        assertEquals("visa", run(lookup, 4, "4242"))
        assertNull(run(lookup, 4, "55"))
    }

    @Test
    fun addressFieldCodesByModeAndCountry() {
        fun codes(mode: AddressCollectionConfig.Mode, country: String?) = run(AddressCollectionConfig(mode), 5, country)
        assertEquals(setOf("line1", "line2", "city", "state", "phone"), codes(AddressCollectionConfig.Mode.Automatic, "US"))
        assertEquals(setOf("line1", "line2", "city", "state", "postal_code", "phone"), codes(AddressCollectionConfig.Mode.Automatic, "FR"))
        assertEquals(7, (codes(AddressCollectionConfig.Mode.Full, "US") as Set<*>).size)
        assertEquals(emptySet<Any?>(), codes(AddressCollectionConfig.Mode.Never, "US"))
    }

    @Test
    fun formFieldValuesAndValidation() {
        val otp = OTPElement("otp", null)
        assertEquals(listOf("otp" to FieldEntry("123456", true)), run(otp, 23, "123456"))
        assertEquals(listOf("otp" to FieldEntry("12345", false)), run(otp, 23, "12345"))
        assertEquals(listOf("terms" to FieldEntry("true", true)), run(CheckboxElement("terms"), 22, true))
        assertEquals(FormItem(2131820961, null), run(RequiredFieldSpec(true), 21, false))
        assertNull(run(RequiredFieldSpec(true), 21, true))
        assertNull(run(RequiredFieldSpec(false), 21, false))
    }

    @Test
    fun focusActionAndLaunchTargets() {
        var runs = 0
        val action = actions.Action { runs++ }
        run(action, 18, FocusStatus.Inactive)
        run(action, 18, FocusStatus.Active)
        assertEquals(1, runs)
        val host = Host("activity")
        assertEquals(LaunchTarget("launcher"), run(LauncherHolder("launcher"), 27, host))
        assertEquals(LaunchTarget(host), run(LauncherHolder(null), 27, host))
    }

    @Test
    fun encoderSinkDeepLinkKeysAndSetters() {
        val encoder = encoding.TreeEncoder().apply { tagStack += "outer"; tagStack += "inner" }
        run(encoder, 2, kotlinx.serialization.json.JsonPrimitive(1))
        assertEquals(setOf("inner"), encoder.content.keys)
        val pattern = navigation.DeepLinkPattern(listOf("id"), lazyOf(mapOf("q" to navigation.QueryParam(listOf("page")))), lazyOf(listOf("frag")))
        assertEquals(listOf(false, false, false, true), listOf("id", "page", "frag", "other").map { run(pattern, 9, it) })

        val entry = FieldEntry("v", true)
        assertEquals(listOf("a" to entry), run(fields.SimpleEntryField("a"), 3, entry))
        assertEquals(listOf("b" to entry), run(fields.ConfiguredEntryField("b"), 7, entry))
        assertEquals(listOf("c" to entry), run(object : elements.IdentifiedElement { override fun identifier() = "c" }, 25, entry))
        assertEquals("4242", run(fields.TextFilterHolder { it.take(1) }, 6, "4242"))
        val layer = graphics.LayerScope()
        run(animation.AnimatedValue(androidx.compose.runtime.mutableStateOf<Any?>(0.4f)), 14, layer)
        assertEquals(0.4f, layer.alpha)
        assertEquals(true, run(saveable.RegistryHolder(null), 16, "x"))
        assertEquals(false, run(saveable.RegistryHolder { it is String }, 16, 1))
        val requester = androidx.compose.ui.focus.FocusRequester()
        run(requester, 24, null)
        assertEquals(true, requester.hasFocus)
        val picked = ArrayList<Any?>()
        val card = payment.PaymentSelection("card")
        run(selection.SelectionCallback { sel, user -> picked += sel to user }, 19, card)
        assertEquals(listOf<Any?>(card to false), picked)
    }

    @Test
    fun financialConnectionsReducersAndCallback() {
        val first = com.stripe.android.financialconnections.model.x_2("acct_1")
        val picker = com.stripe.android.financialconnections.features.accountpicker.AccountPickerState(payload = "p", selectedIds = setOf("old"))
        assertEquals(picker.copy(selectedIds = setOf("acct_1")), run(accounts.AccountsPayload(listOf(first, com.stripe.android.financialconnections.model.x_2("acct_2"))), 12, picker))
        assertEquals(picker.copy(selectedIds = emptySet()), run(accounts.AccountsPayload(emptyList()), 12, picker))
        val manual = com.stripe.android.financialconnections.features.manualentry.ManualEntryState(routing = "r", accountConfirmError = 3)
        assertEquals(manual.copy(accountConfirmError = 9), run(9, 28, manual))
        assertEquals(manual.copy(accountConfirmError = null), run(null, 28, manual))
        var runs = 0
        run(actions.Action { runs++ }, 11, first)
        assertEquals(1, runs)
    }
}
