/*
 * Runs ComposeLambda's variants against an in-memory RuntimeComposer and a real LazyListState. The
 * variants are scroll actions, form element rendering and the dialog confirm button. Each
 * constructor overload takes a different set of inputs. The composed output is compared as
 * rendered tree strings, so labels, enabled state, IME action, test tags and child kinds all show
 * up in the expectations. Scrolling is checked through the list state's visible index and offset.
 */
package app.screen

import androidx.compose.foundation.lazy.LazyListState
import app.util.FieldIdentifier
import com.stripe.android.uicore.elements.SimpleTextFieldController
import coroutines.CoroutineLauncher
import elements.CustomElement
import elements.ElementGroup
import elements.RowElement
import elements.SingleFieldElement
import fields.TextFieldSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import runtime.RuntimeComposer

class ScreenContentTest {
    /**
     * The Unconfined dispatcher starts launched blocks at once on the calling thread, so scroll
     * results can be asserted right after the call.
     */
    private val scope = object : scopes.ScopeHolder, CoroutineScope by CoroutineScope(Dispatchers.Unconfined) {}
    /**
     * Builds a single text field element whose identifier and controller share the id and hold the
     * initial text.
     */
    private fun field(id: String, text: String) = SingleFieldElement(FieldIdentifier(id), SimpleTextFieldController(id, text))

    /**
     * Composes the lambda once with changed flags 0 and returns the composer for tree inspection.
     */
    private fun compose(lambda: ComposeLambda) = RuntimeComposer().apply { setContent { lambda(this, 0) } }

    // scrollBy takes x or y by the flag, launches the scroll and answers true; scroll to index runs as a launched block.
    @Test
    fun scrollActions() {
        val controller = LazyListState()
        // With the flag false, the first value (5) is applied, giving offset 5. With the flag
        // true, the second value (40) is added, giving 45.
        assertEquals(true, ComposeLambda(scope, false, controller, 0).invoke(5f, 40f))
        assertEquals(5f, controller.firstVisibleItemScrollOffset)
        ComposeLambda(scope, true, controller, 0).invoke(5f, 40f)
        assertEquals(45f, controller.firstVisibleItemScrollOffset)
        // Scrolling to index 3 also resets the item offset to 0.
        CoroutineLauncher.launch(scope, null, 0, DeferredCallCoroutine(controller, 3, null), 3)
        assertEquals(3, controller.firstVisibleItemIndex)
        assertEquals(0f, controller.firstVisibleItemScrollOffset)
    }

    // text field (Done only when it is the last field), a row of Single / Row / Custom, a group.
    @Test
    fun formElements() {
        val name = field("name", "Jo")
        val section = TextFieldSection(FieldIdentifier("name"), name)
        // The identifier matches the field, so the IME action is Done. Below, the false flag
        // disables the field and the null identifier gives Next.
        assertEquals("TextField \"Jo\" label=name ime=Done", compose(ComposeLambda(section, true, FieldIdentifier("name"), 1)).find(text = "Jo").toString())
        assertEquals("TextField \"Jo\" disabled label=name ime=Next", compose(ComposeLambda(section, false, null, 1)).find(text = "Jo").toString())
        // The row's fields are followed by its trailing text, Norway.
        val row = RowElement(listOf(field("city", "Oslo"), field("zip", "0150")), "Norway")
        assertEquals(
            "Root\n  Row\n    Row\n      TextField \"Oslo\" label=city ime=Next\n      TextField \"0150\" label=zip ime=Next\n      Text \"Norway\"\n",
            compose(ComposeLambda(row, true, null, 3)).tree(),
        )
        assertEquals("Root\n  Row\n    TextField \"Jo\" label=name ime=Next\n", compose(ComposeLambda(name, true, null, 3)).tree())
        // A custom element built with the false flag renders disabled.
        assertEquals("Root\n  Row\n    Custom \"Pick\" disabled\n", compose(ComposeLambda(CustomElement("Pick"), false, null, 3)).tree())
        // The group branch passes the flag inverted: false here enables the fields.
        val group = ElementGroup(listOf(name, field("email", "a@b.c")))
        assertEquals(
            "Root\n  Section\n    TextField \"Jo\" label=name ime=Next\n    TextField \"a@b.c\" label=email ime=Done\n",
            compose(ComposeLambda(group, false, FieldIdentifier("email"), 4)).tree(),
        )
    }

    // confirm button with its test tag, label or progress while loading; click calls onClick.
    @Test
    fun dialogConfirmButton() {
        var clicks = 0
        val composer = compose(ComposeLambda({ clicks++ }, "Remove", false))
        // The button carries its test tag, is clickable and shows the label while not loading.
        assertEquals("Root\n  Button #simple_dialog_confirm_button clickable\n    Text \"Remove\"\n", composer.tree())
        composer.find(text = "Remove").click()
        assertEquals(1, clicks)
        // In the loading state the label is replaced by a single Progress child.
        assertEquals("Progress", compose(ComposeLambda({}, "Remove", true)).find(tag = "simple_dialog_confirm_button").children.single().kind)
    }
}
