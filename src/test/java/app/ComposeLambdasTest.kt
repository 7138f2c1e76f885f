/*
 * Robolectric tests that invoke the program's composable lambda classes directly with a composer
 * and check what they emit. Most tests compose into a RuntimeComposer, compare its printed tree
 * and then click nodes found by text. The palette test uses a real activity so it can swap
 * Build.VERSION.SDK_INT and recompose. The semantics test applies SemanticsApplier and reads the
 * stored entries back.
 */
package app

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.composeView
import androidx.compose.ui.platform.testTag
import app.dispatch.ColorComposeLambda
import app.dispatch.FlagsComposeLambda
import app.graphics.ColorFilterWrapper
import app.items.ItemContent
import app.parts.BadgeStyle
import app.screen.SemanticsApplier
import app.swatch.ColorSwatchData
import app.ui.lambda.ElevationLambda
import app.ui.lambda.FinancialConnectionsButtonLambda
import app.ui.lambda.PartnerAuthArgs
import app.ui.lambda.PartnerAuthScreenLambda
import app.ui.lambda.ScreenContentLambda
import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState
import fields.FieldValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import runtime.RuntimeComposer

@RunWith(RobolectricTestRunner::class)
class ComposeLambdasTest {
    /**
     * Red packed into the upper 32 bits of a Long, which the tree prints as color=#FFFF0000.
     */
    private val red = 0xFFFF0000L shl 32

    @Test
    fun restartBlocksComposeTheirTargetAgainWithTheCapturedArguments() {
        // Records every callback invocation in order, so the final assertion checks both which
        // buttons fired and in what sequence.
        val clicks = mutableListOf<Any?>()
        val composer = RuntimeComposer()
        composer.setContent {
            val c = currentComposer
            // Each lambda is called with the current composer and zero flags, so the order of
            // these calls is the order of the root's children in the expected tree.
            ElevationLambda(4f, shapes.ShapeSpec(8f), 0)(c, 0)
            // The two argument orders of ScreenContentLambda give different layouts: modifier
            // first emits a Column, and title first emits a Row.
            ScreenContentLambda(Modifier.testTag("a"), "Title", "label", 0)(c, 0)
            ScreenContentLambda("Title", "label", Modifier.testTag("b"), 0)(c, 0)
            FlagsComposeLambda(0, "Flags", true, false, true)(c, 0)
            ColorComposeLambda(red, ColorSwatchData("Red"), Modifier, 0, 0)(c, 0)
            // The last constructor argument picks the kind: kind 0 draws a swatch label, and kind
            // 1 draws a badge followed by an item.
            ColorComposeLambda(red, BadgeStyle("New"), ItemContent("item"), 0, 1)(c, 0)
            PartnerAuthScreenLambda(FieldValue("f1"), FieldValue("f2"), { it: Any? -> clicks.add(it) }, listOf("x"),
                FieldValue("f3"), "Send", FieldValue("f4"), { clicks.add("send") }, 0)(c, 0)
            // This call renders the partner-auth screen; its Learn more link passes the whole
            // SharedPartnerAuthState to the first callback, as the click assertion expects.
            PartnerAuthScreenLambda(material.BottomSheetState(true), SharedPartnerAuthState("Bank"), { it: Any? -> clicks.add(it) },
                { clicks.add("continue") }, { clicks.add("cancel") }, { clicks.add("retry") }, PartnerAuthArgs("Link"),
                screens.ScreenViewModel(), 0)(c, 0)
            PartnerAuthScreenLambda(forms.FormController("form"), elements.ElementSpec("Account"), 1, inputs.InputConfig("IBAN"),
                inputs.InputSpec("DE00"), "Required", options.OptionSet(listOf("Checking", "Savings")), labels.LabelStyle("error"), 0)(c, 0)
        }
        // trimIndent drops the leading newline and indentation, so the appended newline matches
        // the trailing newline that tree() prints.
        assertEquals(
            """
            Root
              Surface elevation=4.0 shape=ShapeSpec(cornerDp=8.0)
              Column #a
                Text "Title"
                Text "label"
              Row #b
                Text "Title"
                Text "label"
              Row disabled active=true selected=true
                Text "Flags"
              Box color=#FFFF0000
                Text "Red"
              Box color=#FFFF0000
                Text "New"
                Text "item"
              Column
                TextField "f1"
                TextField "f2"
                TextField "f3"
                TextField "f4"
                Text "x" clickable
                Text "Send" clickable
              Column #partner_auth
                Text "Link"
                Text "Bank"
                Text "Learn more" clickable
                Button "Continue" clickable
                Button "Cancel" clickable
                BottomSheet
                  Button "Retry" clickable
              Column #form
                Text "Account"
                TextField "DE00" hint=IBAN
                Option "Checking"
                Option "Savings" selected=true
                Text "Required" style=error
            """.trimIndent() + "\n", composer.tree()
        )
        // Clicks happen in the order of this list rather than tree order; x passes its own text to
        // the callback, while Send fires the separate send callback.
        listOf("x", "Send", "Learn more", "Continue", "Cancel", "Retry").forEach { composer.find(text = it).click() }
        assertEquals(listOf("x", "send", SharedPartnerAuthState("Bank"), "continue", "cancel", "retry"), clicks)
    }

    @Test
    fun buttonTextIsComposedInItsRowScopeForEachKind() {
        val composer = RuntimeComposer()
        composer.setContent {
            Row { (0..2).forEach { FinancialConnectionsButtonLambda("Link account $it", 0x20000, it)(this, currentComposer, 0) } }
        }
        assertEquals("Root\n  Row\n    Text \"Link account 0\"\n    Text \"Link account 1\"\n    Text \"Link account 2\"\n", composer.tree())
    }

    @Test
    fun paletteImageIsTintedSrcInWithTheBlendOrPorterDuffFilter() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Column { ColorComposeLambda(red, "Palette", Modifier.testTag("swatch"), 0x35, 2)(currentComposer, 0) } }
        val image = activity.composeView.composer.find(tag = "swatch")
        assertEquals("Image \"Palette\" #swatch painter=palette alignment=Center scale=Fit alpha=1.0 filter=BlendModeColorFilter", image.toString())
        // The wrapper exposes the platform filter, and the packed red comes back as the int ARGB
        // 0xFFFF0000 with SRC_IN.
        val blend = (image.attrs["filter"] as ColorFilterWrapper).nativeColorFilter as BlendModeColorFilter
        assertEquals(0xFFFF0000.toInt() to BlendMode.SRC_IN, blend.color to blend.mode)

        val sdk = Build.VERSION.SDK_INT
        // SDK 28 is below API 29, where BlendModeColorFilter was added, so the recomposed image
        // must fall back to PorterDuffColorFilter.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            activity.composeView.composer.recompose()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        val filter = activity.composeView.composer.find(tag = "swatch").attrs["filter"] as ColorFilterWrapper
        val porterDuff = filter.nativeColorFilter as PorterDuffColorFilter
        assertEquals(0xFFFF0000.toInt() to PorterDuff.Mode.SRC_IN, porterDuff.color to porterDuff.mode)
    }

    @Test
    fun itemSemanticsSetRoleStateActionsAndDescription() {
        val onClick = { true }
        // SemanticsApplier is applied to the object built on this line, with container true, an On
        // state, a click action and no long-click action.
        val checked = C0.j_2().also { SemanticsApplier(A8.D_2(1), true, C0.h_2.On, onClick, null, C0.b_2("on"))(it) }
        assertEquals("{IsContainer=true, Role=D_2(value=1), ToggleableState=On, OnClick=null, StateDescription=b_2(text=on)}",
            checked.values.mapValues { (_, v) -> if (v is C0.a_2) v.label else v }.toString())
        assertEquals(onClick, (checked[C0.i_2.d] as C0.a_2).action)

        val icon = { false }
        val plain = C0.j_2().also { SemanticsApplier(A8.D_2(2), false, C0.h_2.Off, null, icon, C0.b_2("off"))(it) }
        // With no click action and a long-click action given, the keys hold OnLongClick instead of
        // OnClick and Selected instead of ToggleableState, in this order.
        assertEquals(listOf("IsContainer", "Role", "Selected", "OnLongClick", "StateDescription"), plain.values.keys.map { it.name })
        assertEquals(C0.h_2.Off, plain[C0.r_2.o])
        assertEquals(icon, (plain[C0.i_2.e] as C0.a_2).action)
    }
}
