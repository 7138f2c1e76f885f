package inlinecontent

import ui.ComposableContent

/** Inline text content body: kind 0 shows [content] with the alternate text. */
class InlineContentBody(private val content: ComposableContent, private val kind: Int) : (String) -> Unit {
    override fun invoke(alternateText: String) {
        content.invoke(alternateText)
    }
}
