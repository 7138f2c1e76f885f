// Stand-in for Compose UI's layout-node tree: the nodes leaves and layouts add (kind, text, test tag, enabled,
// click action, text input, children), printed as indented text; tests find a node by text or tag, click it or type into it.
package androidx.compose.ui.node

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.RuntimeComposer

class ClickAction(val enabled: Boolean, val onClick: () -> Unit)

/** Semantics properties a modifier sets; the node shows them as attributes. */
class SemanticsValues : LinkedHashMap<String, Any?>()

class UiNode(var kind: String, var text: String? = null) {
    var testTag: String? = null
    var enabled = true
    var onClick: (() -> Unit)? = null
    /** A text field's input (Compose's SetText action): [input] types through it. */
    var onValueChange: ((String) -> Unit)? = null
    var parent: UiNode? = null
    var modifier: Modifier = Modifier
    val attrs = LinkedHashMap<String, Any?>()
    val children = ArrayList<UiNode>()

    /** testTag, clickable and semantics are read into the node; other elements stay with the layout. */
    fun read(modifier: Modifier) {
        this.modifier = modifier
        for (element in modifier.elements) when (val value = element.value) {
            is ClickAction -> { onClick = value.onClick; enabled = enabled && value.enabled }
            is SemanticsValues -> attrs.putAll(value)
            else -> if (element.name == "testTag") testTag = value as String
        }
    }

    fun all(): Sequence<UiNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }

    fun find(text: String? = null, tag: String? = null): UiNode =
        all().firstOrNull { (text == null || it.text == text) && (tag == null || it.testTag == tag) }
            ?: throw AssertionError("no node with text=$text tag=$tag in\n${tree()}")

    /** Clicks this node or its nearest clickable ancestor. */
    fun click() {
        val target = generateSequence(this) { it.parent }.firstOrNull { it.onClick != null }
            ?: throw AssertionError("$kind \"$text\" is not clickable")
        check(target.enabled) { "${target.kind} is disabled" }
        target.onClick!!()
    }

    fun input(text: String) {
        check(enabled) { "$kind is disabled" }
        (onValueChange ?: throw AssertionError("$kind takes no input"))(text)
    }

    override fun toString() = buildString {
        append(kind)
        text?.let { append(" \"").append(it).append('"') }
        testTag?.let { append(" #").append(it) }
        if (onClick != null) append(" clickable")
        if (!enabled) append(" disabled")
        attrs.forEach { (k, v) -> append(' ').append(k).append('=').append(v) }
    }

    fun tree(): String = buildString { appendTree(this, 0) }

    private fun appendTree(out: StringBuilder, depth: Int) {
        out.append("  ".repeat(depth)).append(this).append('\n')
        children.forEach { it.appendTree(out, depth + 1) }
    }
}

/** Adds a node of [kind] to the tree being composed; [setup] fills it before [content] adds its children. */
fun Composer.emit(
    kind: String,
    modifier: Modifier = Modifier,
    text: String? = null,
    setup: UiNode.() -> Unit = {},
    content: (() -> Unit)? = null,
): UiNode = (this as RuntimeComposer).emit(UiNode(kind, text).apply { read(modifier); setup() }, content)
