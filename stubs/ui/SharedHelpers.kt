// Stand-in for the bank-linking SDK's theme accessors (typography, colours as packed Longs), its AnnotatedText (text
// with <b> and <a href> marks: the marks are dropped from the shown text, a click on a CLICKABLE-styled text passes
// the first link's target) and CoroutineContext.Element.plus.
package ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.compose.ui.text.TextStyle
import kotlin.coroutines.CoroutineContext
import platform.AndroidLocals
import resources.TextRes
import resources.TextResource

class SharedTypography(val body: TextStyle, val bodyEmphasized: TextStyle, val caption: TextStyle, val captionEmphasized: TextStyle)

class SharedColors(val textDefault: Long, val textAccent: Long)

object SharedHelpers {
    private val link = Regex("<a href=\"([^\"]*)\">")
    private val mark = Regex("<[^>]+>")

    @JvmStatic
    fun typography(composer: Composer) =
        SharedTypography(TextStyle(), TextStyle(bold = true), TextStyle(), TextStyle(bold = true))

    @JvmStatic
    fun colors(composer: Composer) = SharedColors(0xff353a44L shl 32, 0xff635bffL shl 32)

    @JvmStatic
    fun annotatedText(
        text: TextResource, onClickableTextClick: (String) -> Any?, defaultStyle: TextStyle, modifier: Modifier?,
        annotationStyles: Map<*, *>, maxLines: Int, overflow: Int, composer: Composer, changed: Int, defaults: Int,
    ) {
        val raw = when (text) {
            is TextRes -> (composer.consume(AndroidLocals.context) as Context).getString(text.id)
            else -> (text as textres.TextResource).value
        }
        val target = link.find(raw)?.groupValues?.get(1)
        composer.emit("Text", modifier ?: Modifier, raw.replace(mark, ""), setup = {
            if (defaultStyle.bold) attrs["bold"] = true
            if (defaults and 32 == 0) attrs["maxLines"] = maxLines
            if (target != null && textres.StringAnnotation.CLICKABLE in annotationStyles) onClick = { onClickableTextClick(target) }
        })
    }

    @JvmStatic
    fun combineContexts(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext = element + context
}
