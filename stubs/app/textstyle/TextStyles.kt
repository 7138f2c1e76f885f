// Stand-in for Compose text-style defaults: TextDecoration.None, and the unspecified foreground (no brush, no colour).
package app.textstyle

import app.text.ForegroundStyle

object ParagraphStyleDefaults {
    @JvmField
    val None: Any = "TextDecoration.None"
}

class UnspecifiedForeground private constructor() : ForegroundStyle {
    override fun brush(): Any? = null
    override fun alpha() = Float.NaN
    override fun color() = app.graphics.ColorValue.Default

    companion object {
        @JvmField
        val INSTANCE = UnspecifiedForeground()
    }
}
