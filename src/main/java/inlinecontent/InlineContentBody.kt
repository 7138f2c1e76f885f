package inlinecontent

import androidx.compose.runtime.Composer
import ui.ComposableContent

/** Inline text content body: kind 0 shows [content] with the alternate text. */
class InlineContentBody(private val content: ComposableContent, private val kind: Int) : (String, Composer, Int) -> Unit {
    override fun invoke(alternateText: String, composer: Composer, changed: Int) {
        content.invoke(alternateText, composer, changed)
    }
}
