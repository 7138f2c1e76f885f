// Stand-in for a shrunk holder of Compose material's Text (also material.TextComponents and app.typography.TextViews,
// whose text / Label is b): b takes a String; c an AnnotatedString and its inline
// content, which is composed in place of each inline range (as children of the Text node).
package L

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

object x2_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        text: E0.e_2, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?, onTextLayout: Any?,
        style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // Only records a node with its colour and font size; other style arguments and the default
        // mask are ignored, unlike Compose's Text, which lays out and draws the string.
        composer.emit("Text", modifier ?: Modifier, text.text, setup = {
            if (color != 0L) attrs["color"] = colorText(color)
            attrs["size"] = unitText(fontSize)
        }) {
            // Each inline range is composed here as a child and given its substring as alternate
            // text, rather than placed in a measured placeholder as Compose's Text does.
            for ((id, range) in text.inline) {
                val content = inlineContent?.get(id) as I.Q_2? ?: continue
                (content.children as (String, Composer, Int) -> Unit)(text.text.substring(range), composer, 0)
            }
        }
    }

    fun colorText(color: Long) = if (color == h0.p_2.j) "unspecified" else "#%08X".format(color ushr 32)

    fun unitText(unit: Long): String {
        val value = Float.fromBits((unit and 0xffffffffL).toInt())
        return when (unit ushr 32) { 1L -> "${value}sp"; 2L -> "${value}em"; else -> "unspecified" }
    }

    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        composer.emit("Text", modifier ?: Modifier, text, setup = {
            if (color != 0L) attrs["color"] = colorText(color)
            modifier?.elements?.firstOrNull { it.name == "alpha" }?.let { attrs["alpha"] = it.value }
            fontWeight?.let { attrs["weight"] = it }
        })
    }

    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    @JvmStatic
    fun Label(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}
