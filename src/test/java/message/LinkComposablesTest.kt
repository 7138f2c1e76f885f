/*
 * Composes Link UI functions inside a Robolectric-hosted `ComponentActivity` and compares a text
 * dump of the resulting node tree with an expected layout. Each composable is called directly,
 * with `currentComposer` and the flag ints passed explicitly, so the node order in the dump
 * follows the order of the calls. Clicks are tested by finding nodes by text and checking which
 * lambdas added to `clicks`. The dumps are compared verbatim after `trimIndent`, so indentation
 * and the trailing blank line are part of the expectation.
 */
package message

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.composeView
import app.util.FieldIdentifier
import com.stripe.android.uicore.elements.OTPElement
import com.stripe.android.uicore.elements.SimpleTextFieldController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkComposablesTest {
    // the Link branding composables.
    @Test
    fun linkBrandingComposesLogoDividerIconAndPayWithText() {
        val clicks = mutableListOf<String>()
        // `setup()` moves the activity through its lifecycle so that `setContent` can compose at
        // once.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The composer is read once and handed to every call, because these functions take it
            // as an ordinary parameter.
            val c = currentComposer
            // Passing `false` renders the container in its disabled state, shown in the dump as
            // "disabled" with alpha 0.38.
            BorderedContainer("Use Link", false, { clicks.add("link") }, Modifier, c, 0)
            // The logo row is a single 18sp Text whose inline placeholders are filled by the icon,
            // two spacers and a divider.
            LinkLogoRow(0, c)
            // Both functions take the `RowScope` receiver as their first argument, so they are
            // called inside `Row` with `this`.
            Row { LabelWithText(this, "Pay faster", c, 0); PayWithLinkText(this, c, 0) }
        }
        val composer = activity.composeView.composer
        assertEquals(
            """
            Root
              Box clickable disabled border=1.0 alpha=0.38
                Text "Use Link"
              Text "[icon][divider_spacer][divider][divider_spacer]" size=18.0sp
                Icon "Link" painter=link_logo tint=unspecified
                Spacer
                Divider color=#FFE0E0E0
                Spacer
              Row
                Text "[icon][divider_spacer][divider][divider_spacer]" size=18.0sp
                  Icon "Link" painter=link_logo tint=unspecified
                  Spacer
                  Divider color=#FFE0E0E0
                  Spacer
                Text "Pay faster" color=#FF30313D size=18.0sp
                Text "Pay with [icon]" color=#FF30313D size=21.0sp
                  Icon "Link" painter=link_logo tint=unspecified

            """.trimIndent(),
            composer.tree()
        )
    }

    // ContentLambda's cases (0 container, 2/3/5/6/9 sections, 4 OTP, 7 text field, 8 saved card, 1/else).
    @Test
    fun contentLambdaComposesSavedCardRowFieldsAndBorderedContainer() {
        val clicks = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val c = currentComposer
            // With `false` the saved card row is drawn at full alpha with an enabled menu button;
            // the `true` call below dims the text to 0.5 and disables the button.
            ContentLambda(false, mutableStateOf({ clicks.add("menu") }), 0x7f0701b1, "Visa", "4242")(c, 0)
            ContentLambda(true, mutableStateOf({ clicks.add("menu") }), 0x7f0701b1, "Visa", "1881")(c, 0)
            // The enabled form of the bordered container is clickable at alpha 1.0, unlike the
            // disabled one in the first test.
            ContentLambda(0, Modifier, "Again", { clicks.add("again") }, true)(c, 0)
            // The controller's initial value "Jane" becomes the field text and "Name" its label;
            // `false` makes the field disabled.
            ContentLambda(SimpleTextFieldController("Name", "Jane"), false, 6, Modifier, { _: Any? -> })(c, 0)
            // The OTP text "123" and the exception message "bad code" both appear in the dump,
            // with the input not focused.
            ContentLambda(FocusRequester(), OTPElement("otp", null).apply { text.value = "123" }, true, IllegalStateException("bad code"), 0, 4)(c, 0)
            // The final 10 is not one of the listed case numbers, so this call takes the else
            // branch.
            ContentLambda("Resend", y8.M0_2(), true, { clicks.add("resend") }, 0, 10)(c, 0)
            ContentLambda(false, D0.a_2("Bank"), Modifier, L.c0_2(), 0)(c, 0)
            // From here on the final integer picks the case: 2, 3, 5, 6 and 9 each give one
            // section node, and the hidden-field set and the enabled flag show up as `hidden=` and
            // `disabled`.
            ContentLambda(T8.Z_2("Name"), setOf("email"), true, FieldIdentifier("name"), 0, 2)(c, 0)
            ContentLambda(T8.d0_2("Phone"), emptySet<Any>(), false, FieldIdentifier("phone"), 0, 3)(c, 0)
            // One address controller is shared by the next three calls, so only the other
            // arguments differ between their nodes.
            val address = elements.AddressController()
            ContentLambda(address, setOf("line2"), true, FieldIdentifier("line1"), 0, 5)(c, 0)
            ContentLambda(address, emptySet<Any>(), false, FieldIdentifier("line1"), 0, 6)(c, 0)
            // Case 9 wraps a billing address section and an unchecked "Same as shipping" checkbox
            // in a Box and Column.
            ContentLambda(address, FieldIdentifier("line1"), true, elements.SameAsShippingElement(), 0, 9)(c, 0)
        }
        val composer = activity.composeView.composer
        // The regex strips "@" followed by hex digits, so identity hashes in the dump cannot break
        // the comparison from run to run.
        assertEquals(
            """
            Root
              Row
                Row
                  Image painter=link_logo
                  Text "Visa •••• 4242" color=#FF1A1A1A alpha=1.0
                IconButton clickable
                  Icon "more"
              Row
                Row
                  Image painter=link_logo
                  Text "Visa •••• 1881" color=#FF1A1A1A alpha=0.5
                IconButton clickable disabled
                  Icon "more"
              Box clickable border=1.0 alpha=1.0
                Text "Again"
              TextField "Jane" disabled label=Name
              OTPInput "123" focused=false error=bad code
              J0_2.c "Resend" clickable
              L_2.b "Bank" disabled
              e_2.N "Z_2(label=Name)" hidden=[email]
              f_2.a "d0_2(label=Phone)" disabled hidden=[]
              c_2.c "elements.AddressController" hidden=[line2]
              f_2.h "elements.AddressController" disabled hidden=[]
              Box
                Column
                  Section "Billing address"
                    Address "" last=line1
                  Checkbox "Same as shipping" clickable checked=false

            """.trimIndent(),
            composer.tree().replace(Regex("@\\p{XDigit}+"), "")
        )
        // Each click runs the lambda given to that composable, so the recorded list reflects the
        // order of the three clicks.
        composer.find(text = "more").click()
        composer.find(text = "Again").click()
        composer.find(text = "Resend").click()
        assertEquals(listOf("menu", "again", "resend"), clicks)
    }

    // RecomposeLambda's restart blocks (ForwardingLambda's are in LinkRestartsTest).
    @Test
    fun restartLambdasComposeTheirTargetsAgain() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val c = currentComposer
            // Each id produces exactly one node, so ids 0, 3 and 29 yield the three nodes in the
            // dump in that order.
            for (id in listOf(0, 3, 29)) RecomposeLambda(0, id)(c, 0)
        }
        assertEquals(
            """
            Root
              Divider color=#FFE0E0E0
              c_2.e
              j_2.f

            """.trimIndent(),
            activity.composeView.composer.tree()
        )
    }
}
