/*
 * Composes the ComposeViewUtils composables into a Robolectric activity or a bare RuntimeComposer.
 * It checks the node tree they produce, either as indented text from tree() or through find and
 * attrs. Composables are called directly with currentComposer plus the changed and default-mask
 * integers. Changes made through mutableStateOf or a StateHolder are read by calling tree() again.
 * Clicks on found nodes append to the shared clicks list, which each test checks in order. The
 * later tests cover remembered animation state, the single-click modifier and flow collection,
 * where instance identity and disposal are what the assertions hold.
 */
package app.util

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.composeView
import androidx.compose.ui.text.TextStyle
import animation.AnimationSpecValue
import animation.Converters
import animation.InfiniteTransitionState
import animation.TransitionAnimation
import app.util.ComposeViewUtils.Companion.clickableSingle
import button.PayButtonType
import googlepay.PaymentAmount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import paymentsheet.TopBarState
import resolvable.ResolvableString
import runtime.RuntimeComposer
import state.StateHolder
import theme.SheetTypography
import theme.Theme
import units.TextSize

@RunWith(RobolectricTestRunner::class)
class ComposeViewUtilsComposablesTest {
    /**
     * Click log shared by the callbacks. JUnit builds a new test instance per test method, so the
     * log starts empty in each test.
     */
    private val clicks = mutableListOf<String>()

    /**
     * Builds and starts a fresh activity on every call, so a qualifier set before the call applies
     * to the new content.
     */
    private fun host(content: () -> Unit): RuntimeComposer {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content)
        return activity.composeView.composer
    }

    private fun text(value: String) = object : ResolvableString {
        override fun resolve(context: android.content.Context) = value
    }

    /**
     * Every boolean starts true. The later copy turns off showTestModeLabel, showEditMenu and
     * isEnabled.
     */
    private val topBar = TopBarState(0x7f070171, 0x7f11014c, true, true, 0x7f11018b, true)

    @Test
    fun googlePayButtonIsTaggedLabelledAndThemedAgainstTheAppTheme() {
        val amount = PaymentAmount(1000, "USD")
        val light = host {
            ComposeViewUtils.GooglePayButton(true, PayButtonType.Checkout, amount, true, { clicks += "pay" }, Modifier, currentComposer, 0)
        }
        val button = light.find(tag = "google-pay-button")
        assertEquals("Checkout", button.text)
        // In light mode the button gets the Dark theme; under the night qualifier it gets the
        // Light one.
        assertEquals("Dark", button.attrs["theme"].toString())
        assertEquals(6f, button.attrs["radius"])
        val methods = org.json.JSONArray(button.attrs["methods"] as String).getJSONObject(0)
        assertEquals("CARD", methods.getString("type"))
        assertTrue(methods.getJSONObject("parameters").getBoolean("allowCreditCards"))
        button.click()
        assertEquals(listOf("pay"), clicks)

        // This applies to activities built afterwards, so only the second host sees night mode.
        RuntimeEnvironment.setQualifiers("+night")
        val dark = host {
            ComposeViewUtils.GooglePayButton(false, PayButtonType.Plain, amount, false, { }, Modifier, currentComposer, 0)
        }
        val plain = dark.find(tag = "google-pay-button")
        // With both booleans false the button is disabled and credit cards are not allowed.
        assertEquals("Plain Light false", "${plain.text} ${plain.attrs["theme"]} ${plain.enabled}")
        assertFalse(org.json.JSONArray(plain.attrs["methods"] as String).getJSONObject(0)
            .getJSONObject("parameters").getBoolean("allowCreditCards"))
    }

    @Test
    fun characterSplitTextCutsAtGraphemeEndsAndAppendsTheSeparators() {
        val style = TextStyle()
        val sp14 = TextSize.sp(14f)
        fun split(value: String, changed: Int) = RuntimeComposer().apply {
            setContent {
                ComposeViewUtils.CharacterSplitText(value, androidx.compose.foundation.layout.c_2.p(Modifier, 35f), 0L, sp14, null, null,
                    null, sp14, null, null, sp14, true, null, style, '.', 3, currentComposer, changed, 0)
            }
        }.tree()
        // Given values are kept only with changed bit 0; otherwise the defaults apply (no width limit).
        assertTrue(split("abcdefgh", 1), split("abcdefgh", 1).contains("Text \"ab...\""))
        assertTrue(split("abcdefgh", 0).contains("Text \"abcdefgh\""))
        assertTrue(split("abcde", 1).contains("Text \"abcde\""))
        // A combining accent stays with its letter: 2 clusters of 2 chars fit, never a bare "e".
        assertTrue(split("e\u0301e\u0301e\u0301e\u0301e\u0301e\u0301", 1).contains("Text \"e\u0301e\u0301...\""))
        // Empty text is a plain Text, with no constrained box.
        assertEquals("Root\n  Text \"\"\n", split("", 1))
    }

    @Test
    fun editTopBarShowsBannerBackAndEditAndHidesTheKeyboardOnBack() {
        val keyboard = SoftwareKeyboardController()
        val state = mutableStateOf(topBar)
        val composer = host {
            CompositionLocalProvider(LocalSoftwareKeyboardController provides keyboard) {
                // The keyboard controller provided here is the one the back action hides.
                ComposeViewUtils.EditTopBarWrapper(4f, 0, currentComposer, { clicks += "back" }, { clicks += "edit" }, state.value)
            }
        }
        val tree = composer.tree()
        assertTrue(tree, tree.startsWith("Root\n  TopAppBar background=#FFFFFFFF elevation=0.0\n    IconButton \"Back\" clickable\n"))
        assertTrue(tree, tree.contains("Text \"TEST MODE\""))
        composer.find(text = "Back").click()
        composer.find(text = "Edit").click()
        assertEquals(listOf("back", "edit"), clicks)
        // Back has hidden the software keyboard.
        assertFalse(keyboard.visible)

        // Turning off the label, the menu and the enabled flag removes the banner and Edit and
        // disables Back.
        state.value = topBar.copy(showTestModeLabel = false, showEditMenu = false, isEnabled = false)
        val after = composer.tree()
        assertFalse(after, after.contains("TEST MODE") || after.contains("Edit"))
        assertTrue(after, after.contains("IconButton \"Back\" clickable disabled"))
        val direct = host { ComposeViewUtils.EditTopBar(4f, 0, currentComposer, { }, { }, topBar) }
        // The direct bar shows the 4 elevation passed to it, while the wrapper's bar above printed
        // 0.0.
        assertTrue(direct.tree().contains("TopAppBar background=#FFFFFFFF elevation=4.0"))
    }

    @Test
    fun choiceDialogListsChoicesWhenShownAndHandsThePickedOneOn() {
        val show = mutableStateOf(false)
        val composer = host {
            // Colors are passed as Long values with ARGB in the upper 32 bits, so 0xff112233L shl
            // 32 prints as #FF112233.
            ComposeViewUtils.ChoiceDialog(show.value, text("Pick"), SubtitleText(text("One of")), listOf("Card", "Bank"),
                { it: Any? -> clicks += "picked $it" }, 0xff112233L shl 32, 0xffffffffL shl 32, { clicks += "dismiss" }, currentComposer, 0)
        }
        // While show is false nothing is emitted.
        assertEquals("Root\n", composer.tree())
        show.value = true
        val tree = composer.tree()
        assertTrue(tree, tree.contains("Dialog onDismiss=dismiss\n    Column background=#FFFFFFFF\n      Text \"Pick\" weight=bold\n      Text \"One of\"\n      Row clickable"))
        // Choices use the given text color at weight w400, while the title is bold.
        assertTrue(tree, tree.contains("Text \"Bank\" color=#FF112233 weight=w400"))
        composer.find(text = "Bank").click()
        assertEquals(listOf("picked Bank"), clicks)
    }

    @Test
    fun testModeBannerAndLabeledIconRowsLayOutAsRowsAndBoxes() {
        val selected = mutableStateOf(true)
        val composer = host {
            ComposeViewUtils.TestModeBanner(0, currentComposer)
            ComposeViewUtils.LabeledIconRow("Visa", 0x7f070171, selected.value, 0xff444444L shl 32, { clicks += "row" }, currentComposer, 0)
        }
        val tree = composer.tree()
        assertTrue(tree, tree.startsWith("Root\n  Box\n    Text \"TEST MODE\" color=#FFA05B00 weight=bold\n  Row clickable\n    Image \"ic_sheet_back\"\n"))
        // When selected, the label is #FF6200EE and bold, and the check icon is fully opaque.
        assertTrue(tree, tree.contains("Text \"Visa\" color=#FF6200EE weight=bold\n    Spacer\n    Icon icon=Check tint=#FF6200EE alpha=1.0"))
        assertEquals("background(#FFFFDE9F Rounded(5.0dp)).padding(6.0,2.0,6.0,2.0)", composer.root.all().first { it.kind == "Box" }.modifier.toString())
        assertEquals("fillMaxWidth(1.0).minHeight(48.0).clickable", composer.root.all().first { it.kind == "Row" }.modifier.toString().substringBefore("(androidx"))
        selected.value = false
        // When unselected, the label takes the passed color at w400 and the check fades to alpha
        // 0.0, while its tint stays the same.
        assertTrue(composer.tree().contains("Text \"Visa\" color=#FF444444 weight=w400\n    Spacer\n    Icon icon=Check tint=#FF6200EE alpha=0.0"))
        composer.find(text = "Visa").click()
        assertEquals(listOf("row"), clicks)
    }

    @Test
    fun editButtonIsTaggedEnabledByTheListAndSizedFromTheTypography() {
        val composer = host {
            // The 1.5 factor in this typography drives the 21.0 sp label size.
            CompositionLocalProvider(Theme.LocalTypography provides SheetTypography(null, 1.5f)) {
                ComposeViewUtils.EditButton(0x7f11018b, true, 0xff0000ffL shl 32, { clicks += "edit" }, currentComposer, 0)
                // Passing false emits the button disabled and showing the other label.
                ComposeViewUtils.EditButton(0x7f11018a, false, 0xff0000ffL shl 32, { }, currentComposer, 0)
            }
        }
        assertEquals(
            "Root\n  TextButton #PaymentSheetEditButton clickable\n    Text \"Edit\" color=#FF0000FF size=21.0sp typeface=default\n" +
                "  TextButton #PaymentSheetEditButton clickable disabled\n    Text \"Done\" color=#FF0000FF size=21.0sp typeface=default\n",
            composer.tree(),
        )
        composer.find(text = "Edit").click()
        assertEquals(listOf("edit"), clicks)
    }

    @Test
    fun infiniteTransitionKeepsItsAnimationsUpdatedAndDropsThemOnDispose() {
        val target = mutableStateOf(1f)
        val seen = mutableListOf<Pair<InfiniteTransitionState, TransitionAnimation>>()
        val composer = RuntimeComposer()
        composer.setContent {
            val c = currentComposer
            val transition = ComposeViewUtils.rememberInfiniteTransition(c)
            // The transition and animation are remembered, so the instances recorded on
            // recomposition match the first ones.
            seen += transition to ComposeViewUtils.FloatAnimation(transition, target.value, AnimationSpecValue(1000), c)
            ComposeViewUtils.ValueAnimation(transition, 0f, 2f, Converters.FLOAT, AnimationSpecValue(500, true), "x", c, 0x10)
        }
        // Changing the target recomposes and updates the existing animation's target to 5.
        target.value = 5f
        val (transition, animation) = seen.last()
        assertSame(seen.first().first, transition)
        assertSame(seen.first().second, animation)
        assertEquals(5f, animation.targetValue)
        assertEquals(listOf("FloatAnimation", "ValueAnimation"), transition.animations.map { it.label })
        // Disposing the composition removes all animations from the transition.
        composer.dispose()
        assertTrue(transition.animations.isEmpty())
    }

    @Test
    fun clickableSingleActsOnceForADoubleTapAndDefaultsToEnabled() {
        var count = 0
        val composer = RuntimeComposer()
        composer.setContent {
            val c = currentComposer
            // With 1 as the last argument, the false given first is replaced by its default, so
            // the Box is clickable. With 0 the false is kept and the Box is disabled.
            c.emit("Box", Modifier.clickableSingle(false, { count++ }, 1), "single")
            c.emit("Box", Modifier.clickableSingle(false, { count++ }, 0), "off")
        }
        composer.find(text = "single").click()
        // A second click right after the first is ignored, so count stays 1.
        composer.find(text = "single").click()
        assertEquals(1, count)
        assertTrue(composer.tree(), composer.tree().contains("Box \"off\" clickable disabled"))
    }

    @Test
    fun stateFlowsAreCollectedAsStateWithTheLatestMapper() {
        val holder = StateHolder(1)
        val factor = mutableStateOf(10)
        val composer = RuntimeComposer()
        composer.setContent {
            val c = currentComposer
            val plain = ComposeViewUtils.collectStateFlow(holder, c).value
            val f = factor.value
            // The mapper captures f, so it has to be the lambda from the latest composition for
            // the result to follow factor.
            val mapped = ComposeViewUtils.collectMappedStateFlow(holder, { it: Any? -> (it as Int) * f }, c).value
            c.emit("Text", text = "$plain/$mapped")
        }
        assertEquals("Root\n  Text \"1/10\"\n", composer.tree())
        holder.setState { 2 }
        assertEquals("Root\n  Text \"2/20\"\n", composer.tree())
        // After factor becomes 100, state 3 maps to 300, not 30.
        factor.value = 100
        holder.setState { 3 }
        assertEquals("Root\n  Text \"3/300\"\n", composer.tree())
        composer.dispose()
    }
}
