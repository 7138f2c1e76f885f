// Stand-in for Compose's ComposerImpl and Composition: the one composer (also named
// app.runtime.RecordingComposer, state.RuntimeComposer). Every body runs (nothing is skipped);
// remembered values live in slots keyed by their call path (the groups open and the calls from the root) and
// kept between recompositions, so a remember that comes and goes in a branch moves no other; a slot that a
// pass no longer reaches is forgotten (its effect disposed or cancelled). Leaves and layouts add UiNodes to the
// tree (androidx.compose.ui.node), laid out after each pass; a state write recomposes the root at once.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.ui.node.UiNode
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RuntimeComposer(
    context: CoroutineContext = Dispatchers.Unconfined,
    private val rootLocals: Map<CompositionLocal<*>, Any?> = emptyMap(),
) : Composer {
    val scope = CoroutineScope(SupervisorJob() + context)
    var root = UiNode("Root")
        private set
    private var content: (() -> Unit)? = null
    private val slots = HashMap<Pair<Any, Int>, Any?>()
    // This pass: how often each call path was reached (a loop reaches one path several times), and the last slot read.
    private val reached = HashMap<Any, Int>()
    private var slot: Pair<Any, Int> = Unit to 0
    private val groups = ArrayList<Int>()
    private val restartScopes = ArrayList<RecomposeScopeImpl>()
    private var locals = rootLocals
    private val providerStack = ArrayList<Map<CompositionLocal<*>, Any?>>()
    private var parent = root
    private var composing = false
    private var invalid = false
    private var disposed = false

    fun setContent(content: () -> Unit) {
        this.content = content
        recompose()
    }

    /** Runs the content again from the root, building a new tree; writes made meanwhile run it once more. */
    fun recompose() {
        val body = content ?: return
        var passes = 0
        do {
            check(++passes < 100) { "state keeps changing while composing" }
            invalid = false
            val outer = current
            current = this
            composing = true
            reached.clear(); locals = rootLocals; providerStack.clear(); groups.clear(); restartScopes.clear()
            root = UiNode("Root"); parent = root
            try { body(); layout() } finally { composing = false; current = outer }
            val left = slots.keys.filter { (path, count) -> count >= reached.getOrDefault(path, 0) }
            left.forEach { forget(slots.remove(it)) }
        } while (invalid && !disposed)
    }

    // Laying out the new tree: nodes are not measured here, so each on-positioned callback hears a zero size.
    @Suppress("UNCHECKED_CAST")
    private fun layout() = root.all().forEach { node ->
        node.modifier.elements.filter { it.name == "onGloballyPositioned" }.forEach { (it.value as (Any?) -> Unit)(IntSize(0, 0)) }
    }

    private fun forget(value: Any?) {
        (value as? DisposableEffectResult)?.dispose()
        (value as? Job)?.cancel()
    }

    fun invalidate() {
        if (disposed) return
        if (composing) invalid = true else recompose()
    }

    fun dispose() {
        disposed = true
        slots.values.forEach(::forget)
        scope.cancel()
    }

    /** The tree as indented text: the screen. */
    fun tree() = root.tree()

    fun find(text: String? = null, tag: String? = null) = root.find(text, tag)

    /** Adds [node] under the current parent, reads [modifier] into it, and composes [content] as its children. */
    fun emit(node: UiNode, content: (() -> Unit)?): UiNode {
        node.parent = parent
        parent.children.add(node)
        if (content != null) {
            val outer = parent
            parent = node
            try { content() } finally { parent = outer }
        }
        return node
    }

    override val skipping get() = false
    // Nothing is skipped, so there is never a rest of a group to pass over.
    override fun skipToGroupEnd() {}
    override fun startReplaceableGroup(key: Int) { groups.add(key) }
    override fun endReplaceableGroup() { groups.removeAt(groups.lastIndex) }
    override fun startRestartGroup(key: Int): Composer {
        startReplaceableGroup(key)
        restartScopes.add(RecomposeScopeImpl())
        return this
    }
    override fun endRestartGroup(): RecomposeScopeImpl? {
        endReplaceableGroup()
        return restartScopes.removeAt(restartScopes.lastIndex)
    }

    override fun rememberedValue(): Any? {
        val path = groups.toList() to StackWalker.getInstance().walk { frames ->
            frames.takeWhile { it.className != RuntimeComposer::class.java.name || it.methodName != "recompose" }
                .map { "${it.className}.${it.methodName}@${it.byteCodeIndex}" }.toList()
        }
        val count = reached.getOrDefault(path, 0)
        reached[path] = count + 1
        slot = path to count
        return if (slots.containsKey(slot)) slots[slot] else Composer.Empty
    }
    override fun updateRememberedValue(value: Any?) { slots[slot] = value }

    /** Compares with the value kept in the next slot and keeps the new one. */
    override fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old == value) return false
        updateRememberedValue(value)
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> consume(key: CompositionLocal<T>): T =
        if (locals.containsKey(key)) locals[key] as T else key.defaultFactory()

    override fun startProviders(values: Array<out ProvidedValue<*>>) {
        providerStack.add(locals)
        locals = locals + values.map { it.compositionLocal to it.value }
    }
    override fun endProviders() { locals = providerStack.removeAt(providerStack.lastIndex) }

    fun launchedEffect(keys: Array<out Any?>, block: suspend CoroutineScope.() -> Unit) {
        var keysChanged = false
        for (key in keys) keysChanged = changed(key) or keysChanged
        val old = rememberedValue()
        if (keysChanged || old === Composer.Empty) {
            (old as? Job)?.cancel()
            updateRememberedValue(scope.launch(block = block))
        }
    }

    fun disposableEffect(keys: Array<out Any?>, effect: DisposableEffectScope.() -> DisposableEffectResult) {
        var keysChanged = false
        for (key in keys) keysChanged = changed(key) or keysChanged
        val old = rememberedValue()
        if (keysChanged || old === Composer.Empty) {
            (old as? DisposableEffectResult)?.dispose()
            updateRememberedValue(DisposableEffectScope().effect())
        }
    }

    /** The node that nodes emitted now go under. */
    val currentNode: UiNode get() = parent

    // Decompiled inline layouts open and close their node around the content; the tree is rebuilt on every
    // pass, so a node is always inserted.
    val inserting get() = true
    val compoundKeyHash get() = groups.hashCode()
    fun currentLocals() = locals
    fun startReusableNode() {}
    fun createNode(factory: () -> UiNode) {
        val node = factory()
        node.parent = parent
        parent.children.add(node)
        parent = node
    }
    fun useNode(): Unit = error("never reached: inserting is always true")
    fun endNode() { parent = parent.parent!! }
    fun end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
    fun startReusableGroup(key: Any?) = startReplaceableGroup(key.hashCode())
    fun endReusableGroup() = endReplaceableGroup()
    // What a group composed before is dropped with the tree on the next pass; nothing to deactivate.
    fun deactivateToEndGroup(changed: Boolean) {}

    // What removing a group records (app/dispatch/ComposeLambda kind 8): slot indexes and apply ops, in order.
    val changeList = app.runtime.ChangeList()
    // Nothing is held back in this runtime, so there is no pending move or up to flush first.
    fun finishRecord(force: Boolean) {}
    fun recordApply(op: app.runtime.ApplyOp) { changeList.ops.add(op) }

    // Typed changed checks and the defaults group (UiUtils); defaults are never invalid as nothing is skipped.
    fun changedFloat(value: Float) = changed(value)
    fun changedBoolean(value: Boolean) = changed(value)
    fun changedInt(value: Int) = changed(value)
    fun changedInstance(value: Any?) = changed(value)
    fun startDefaults() {}
    fun endDefaults() {}
    fun defaultsInvalid() = false

    // Shrunk spellings (app.runtime.RecordingComposer, state.RuntimeComposer).
    fun isSkipping() = skipping
    fun skipGroup() = skipToGroupEnd()
    fun startGroup(key: Int) = startReplaceableGroup(key)
    fun endGroup(isNode: Boolean) = endReplaceableGroup()
    fun canSkip() = skipping
    fun skipRemaining() = skipToGroupEnd()

    // Shrunk spellings.
    fun a0(key: Int) = startRestartGroup(key)
    fun B() = skipping
    fun T() = skipToGroupEnd()
    fun Z(key: Int) = startReplaceableGroup(key)
    fun t(isNode: Boolean) = end(isNode)
    fun f(value: Any?) = changed(value)
    fun g(value: Boolean) = changed(value)
    fun h(value: Any?) = changed(value)
    fun D() = rememberedValue()
    fun l0(value: Any?) = updateRememberedValue(value)
    fun <T> l(key: CompositionLocal<T>) = consume(key)
    fun v() = endRestartGroup()
    val N get() = compoundKeyHash
    fun o() = currentLocals()
    fun c0() = startReusableNode()
    val M get() = inserting
    fun n(factory: () -> UiNode) = createNode(factory)
    fun n0() = useNode()
    fun b0(key: Any?) = startReusableGroup(key)
    fun p(changed: Boolean) = deactivateToEndGroup(changed)
    fun w() = endReusableGroup()

    // Shrunk spellings that ComposeViewUtils.kt calls.
    fun startReplaceable(key: Int) = startReplaceableGroup(key)
    fun startRestart(key: Int) = startRestartGroup(key)
    fun endRestart() = endRestartGroup()
    fun nextSlot() = rememberedValue()
    fun updateSlot(value: Any?) = updateRememberedValue(value)
    fun changedObject(value: Any?) = changed(value)
    fun changedLong(value: Long) = changed(value)
    fun skipToEnd() = skipToGroupEnd()
    fun startNode() = startReusableNode()

    companion object {
        /** The composer composing now (the ambient composer of source-form functions). */
        var current: RuntimeComposer? = null
            private set
    }
}
