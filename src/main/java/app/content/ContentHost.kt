package app.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit

/** A body's paragraphs. */
class ContentSource(val paragraphs: List<String>)

/** A footer's note. */
class FooterSource(val note: String)

/** Body and footer composables, in decompiled form. */
object ContentHost {
    @JvmStatic
    fun Content(source: ContentSource, composer: Composer, changed: Int) {
        composer.emit("Column") { for (p in source.paragraphs) composer.emit("Text", text = p) }
    }

    @JvmStatic
    fun Footer(source: FooterSource, composer: Composer, changed: Int) { composer.emit("Footer", text = source.note) }
}
