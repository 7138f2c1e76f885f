package app.screen

import android.content.ContextWrapper
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.lifecycle.LifecycleRegistry
import composable.ComposableContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import navigation.NavController
import resources.ScreenLocals
import runtime.RuntimeComposer
import saveable.SaveScope
import saveable.StateHolder
import saveable.StateRegistry

class SlotContentTest {
    private fun compose(slot: ComposeSlotContent) = RuntimeComposer().apply { setContent { slot(this, 0) } }
    private fun text(s: String) = { c: Composer, _: Int -> c.emit("Text", text = s, setup = { attrs["alpha"] = c.consume(L.V_2.a) }); Unit }
    private fun scoped(s: String) = ComposableLambda(1, { _: Any?, c: Any?, f: Any? -> (c as Composer).emit("Text", text = s, setup = { attrs["changed"] = f }) })

    /** The wrapped holder: a provider node per key around the content; removed keys are noted. */
    private class Child : StateHolder {
        val removed = ArrayList<Any>()
        override fun removeState(key: Any) { removed += key }
        override fun provide(key: Any, content: ComposableContent?, composer: Composer, i: Int) {
            composer.emit("Provider", text = "$key", setup = { attrs["changed"] = i }) { content?.invoke(composer, 0) }
        }
    }

    // restart kinds call their target with the three slots and U(flags or 1); the two constructors fix 20 and 10.
    @Test
    fun restartTargets() {
        val node = { s: ComposeSlotContent -> compose(s).root.children.single() }
        val style = e6.f_2
        assertEquals("e_2.Q args=[Hi, Modifier, $style] changed=3", node(ComposeSlotContent("Hi", Modifier, style, 4, 3)).toString())
        val model = n7.N(); val onChange = { _: Any? -> }; val onAction = qa.a_2 {}
        assertEquals("e_2.P" to listOf(model, onChange, onAction), node(ComposeSlotContent(model, onChange, onAction, 0)).let { it.kind to it.attrs["args"] })
        val content = qa.e_2()
        assertEquals("m_2.c", node(ComposeSlotContent(content, Modifier, onChange, 0)).kind)
        assertEquals("b_2.j", node(ComposeSlotContent(t2.b_2(), k7.b_2(), V6.f_2(), 0, 99)).kind)
    }

    // kind 1 (and Z.f_2.e, kind 24) hand key and content to the holder's provider.
    @Test
    fun saveableProviderRestart() {
        val holder = SaveableStateHolder(null, emptyMap()).apply { valueState.value = Child() }
        val content = ComposableLambda(2, text("body"))
        assertEquals("Root\n  Provider \"k\" changed=520\n    Text \"body\" alpha=1.0\n", compose(ComposeSlotContent(holder, "k", content, 0, 1)).tree())
        assertEquals("Provider \"k\" changed=3", compose(ComposeSlotContent(Child(), "k", content, 2, 24)).root.children.single().toString())
    }

    // kind 15 calls the 2-argument composable lambda with U(flags) or 1.
    @Test
    fun twoArgumentLambdaRestart() {
        val lambda = ComposableLambda(3, { a: Any?, b: Any?, c: Any?, f: Any? -> (c as Composer).emit("Text", text = "$a $b $f"); Unit })
        assertEquals("Root\n  Text \"x y 3\"\n", compose(ComposeSlotContent(lambda, "x", "y", 4, 15)).tree())
    }

    // dialog body: a column with the title (high alpha) and text (medium alpha) laid out, then the buttons; absent slots stay out.
    @Test
    fun dialogBodyColumn() {
        val buttons = ComposableLambda(4, text("OK"))
        assertEquals(
            "Root\n  Column\n    AlertDialogLayout\n      Text \"Title\" alpha=1.0\n      Text \"Body\" alpha=0.74\n    Text \"OK\" alpha=1.0\n",
            compose(ComposeSlotContent(text("Title"), text("Body"), buttons, 0, 4)).tree(),
        )
        assertEquals("Root\n  Column\n    AlertDialogLayout\n    Text \"OK\" alpha=1.0\n", compose(ComposeSlotContent(null, null, buttons, 0, 4)).tree())
    }

    // the colour's alpha becomes the content alpha around the padded content row.
    @Test
    fun contentAlphaProvider() {
        val color = mutableStateOf(h0.p_2(0x80FF0000L shl 32))
        val composer = compose(ComposeSlotContent(color, B.X_2(16f, 8f), scoped("Pay"), 0x80, 6))
        assertEquals("Root\n  Row alpha=0.5019608\n    Text \"Pay\" changed=16\n", composer.tree())
        assertEquals("padding(16.0,0.0,8.0,0.0)", composer.root.children.single().modifier.toString())
    }

    // a column padded vertically, filling the width and scrolling vertically, with the content in its scope.
    @Test
    fun paddedScrollingColumn() {
        val composer = compose(ComposeSlotContent(Modifier, ScrollState(7), scoped("Rows"), 0x2000, 7))
        assertEquals("Root\n  Column\n    Text \"Rows\" changed=22\n", composer.tree())
        assertEquals("padding(0.0,24.0,0.0,24.0).fillMaxWidth.verticalScroll(7)", composer.root.children.single().modifier.toString())
    }

    // the border box: layout id "border", and a drawing that cuts the outline out behind the label.
    @Test
    fun outlinedBorderBox() {
        val size = mutableStateOf(g0.f_2((40f.toRawBits().toLong() shl 32) or 10f.toRawBits().toLong()))
        val composer = compose(ComposeSlotContent(size, B.X_2(12f, 12f), text("edge"), 0, 9))
        assertEquals("Root\n  Box\n    Text \"edge\" alpha=1.0\n", composer.tree())
        val elements = composer.root.children.single().modifier.elements
        assertEquals("layoutId(border)", elements[0].toString())
        val scope = drawing.DrawScope()
        @Suppress("UNCHECKED_CAST") (elements[1].value as (drawing.DrawScope) -> Unit)(scope)
        assertEquals(listOf("clipOut 16.0,-5.0,64.0,5.0", "content"), scope.drawn)
        assertEquals("Root\n  Box\n", compose(ComposeSlotContent(mutableStateOf(g0.f_2(0L)), B.X_2(0f, 0f), null, 0, 9)).tree())
    }

    // the top bar: reduced branding from the state, else from the local; elevation from the scroll, capped; close action.
    @Test
    fun enabledAwareTopBar() {
        var closed = 0
        val nav = NavController(ContextWrapper(null), LifecycleRegistry())
        fun bar(state: Z6.k, reduced: Boolean, scroll: Int = 2) = RuntimeComposer(rootLocals = mapOf(ScreenLocals.navController to nav, ScreenLocals.reducedBranding to reduced))
            .apply { setContent { ComposeSlotContent(state, ScrollState(scroll), { closed++; Unit }, 0, 25)(this, 0) } }
        val full = bar(Z6.k(false), false, 10)
        assertEquals(
            "Root\n  TopAppBar background=#FFFFFFFF elevation=4.0\n    Image \"stripe_logo\"\n    IconButton clickable\n      Icon \"Close\"\n",
            full.tree(),
        )
        full.find(text = "Close").click()
        assertEquals(1, closed)
        assertEquals(listOf(true, true), listOf(bar(Z6.k(true), false), bar(Z6.k(false), true)).map { it.tree().contains("elevation=2.0\n    Image \"stripe_logo_reduced\"") })
    }

    // filter 0 asks the registry (none: saveable), filter 1 restores a holder from a map; the saver removes the
    // tracked keys through the child and saves the registry, null when empty; removeState needs a child.
    @Test
    fun registryAndSaver() {
        val onlyText = object : StateRegistry by SaveableStateHolder(null, emptyMap()) { override fun canBeSaved(value: Any) = value is String }
        assertEquals(listOf(true, true, false), listOf(SaveableFilter(null, 0)(1), SaveableFilter(onlyText, 0)("a"), SaveableFilter(onlyText, 0)(1)))
        val restored = SaveableFilter(onlyText, 1)(mapOf("a" to listOf("x", "y"))) as SaveableStateHolder
        assertEquals(listOf("x", "y", null), List(3) { restored.consumeRestored("a") })
        assertEquals(false, restored.canBeSaved(3))
        val scope = SaveScope { true }
        assertNull(MapSaver(scope, restored))
        val entry = restored.registerProvider("n") { "5" }
        assertEquals(mapOf("n" to listOf("5")), MapSaver(scope, restored))
        entry.unregister()
        restored.registerProvider("bad") { 5 }
        assertThrows(IllegalStateException::class.java) { MapSaver(scope, restored) }
        assertThrows(IllegalArgumentException::class.java) { restored.removeState("a") }
        val child = Child()
        restored.valueState.value = child; restored.keys += "gone"
        restored.removeState("a")
        runCatching { MapSaver(scope, restored) }
        assertEquals(listOf("a", "gone"), child.removed)
    }

    // provide hands key and content to the child holder (SlotRegistry: its effect registers the key's entry, a key
    // used twice throws); while composed the key is not tracked, on dispose it is, and the saver removes its saved state.
    @Test
    fun stateProvider() {
        val slots = app.saveable.SlotRegistry()
        val holder = SaveableStateHolder(null, emptyMap()).apply { keys += "k"; valueState.value = slots }
        val composer = RuntimeComposer().apply { setContent { holder.provide("k", text("in"), this, 0x31) } }
        assertEquals("Root\n  Text \"in\" alpha=1.0\n", composer.tree())
        assertEquals(listOf(emptySet<Any>(), setOf<Any?>("k")), listOf(holder.keys, slots.registries.keys))
        composer.dispose()
        assertEquals(listOf(setOf<Any>("k"), mapOf<Any?, Any?>("k" to emptyMap<String, Any?>())), listOf(holder.keys, slots.savedStates))
        MapSaver(SaveScope { true }, holder)
        assertTrue(slots.savedStates.isEmpty())
        val twice = RuntimeComposer()
        assertThrows(IllegalArgumentException::class.java) { twice.setContent { repeat(2) { holder.provide("k", null, twice, 0) } } }
    }
}
