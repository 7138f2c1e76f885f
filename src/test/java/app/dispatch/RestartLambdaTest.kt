/*
 * Renders ComposeLambda2 and RowButtonLambda blocks inside a real ComponentActivity and inspects
 * the composed tree through the runtime composer. The helper show sets the content, runs the main
 * looper until composition is done, prints the tree and returns the composer. Each test then finds
 * nodes by text, clicks them and checks callbacks, element state or node descriptions.
 */
package app.dispatch

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.compose.ui.platform.composeView
import app.boxwithconstraints.PaddingValues
import imageloading.RemoteImageLoader
import options.OptionItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper.getMainLooper
import resolvers.TextHelpers
import runtime.RuntimeComposer
import saving.SaveForFutureUseElement
import terms.TermsText

@RunWith(RobolectricTestRunner::class)
class RestartLambdaTest {
    /**
     * setup() moves the activity through create, start and resume, so setContent can compose at
     * once.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun show(content: @Composable () -> Unit): RuntimeComposer {
        activity.setContent(content)
        // Idling the main looper runs the posted composition work, so find sees the finished tree.
        shadowOf(getMainLooper()).idle()
        // The tree is printed to the test output so that a failing lookup can be inspected.
        println(activity.composeView.composer.tree())
        return activity.composeView.composer
    }

    // each restart block (kinds 0-4) composes its target again with the captured arguments.
    @Test
    fun composeLambda2RestartBlocks() {
        val calls = ArrayList<String>()
        val saveElement = SaveForFutureUseElement()
        val c = show {
            val composer = currentComposer
            ComposeLambda2(true, true, OptionItem("card"), RemoteImageLoader(), DispatchFunction1(null, 0), Modifier, 0)(composer, 0)
            ComposeLambda2(Modifier, true, false, SectionState("Bank"), { calls += "select" }, { calls += "edit" }, 0)(composer, 0)
            ComposeLambda2(true, false, "Acme", "6789", saveElement, { calls += "remove" }, 0)(composer, 0)
            ComposeLambda2(true, TermsText("You agree to the terms"), TextHelpers.resolvableString("Pay"), true, { calls += "pay" }, Modifier, 0)(composer, 0)
            ComposeLambda2(true, false, { calls += "go" }, PaddingValues(8f, 0f, 8f, 0f), Modifier, { cc, _ -> cc.emit("Text", text = "Go") }, 0)(composer, 0)
        }
        assertEquals("Option \"card\" clickable selected=true", c.find(text = "card").toString())
        c.find(text = "Bank").click()
        c.find(text = "Edit").click()
        // Clicking the save row toggles the element's checked state. The remove callback is not
        // triggered by it.
        c.find(text = "Save for future use").click()
        assertTrue(saveElement.checked.value)
        c.find(text = "You agree to the terms")
        assertEquals("Button \"Pay\" clickable disabled", c.find(text = "Pay").toString())
        c.find(text = "Go").click()
        // Only the clicked callbacks appear, in click order. Remove and pay were never clicked.
        assertEquals(listOf("select", "edit", "go"), calls)
    }

    // the row item (a payment-method icon) is composed with height 20 in its row scope.
    @Test
    fun rowButtonLambdaComposesIconWithHeight20() {
        val c = show { RowButtonLambda(0x7f070171, "https://img.example/card.png", RemoteImageLoader(), true)(object : RowScope {}, currentComposer, 0) }
        val icon = c.find(text = "ic_sheet_back")
        // The height modifier is attached to the icon's parent node, not to the icon.
        assertEquals("height(20.0)", icon.parent!!.modifier.toString())
        assertTrue(icon.attrs["colorFilter"] != null)
    }
}
