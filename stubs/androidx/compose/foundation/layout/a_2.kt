// Shrunk holder of Compose foundation's layout modifiers (only the members called): c = Modifier.fillMaxSize(),
// n = padding(start, top, end, bottom) and l = padding(horizontal, vertical), each with a defaults mask (a set
// bit leaves its side at 0); e / d = PaddingValues' start / end padding; m = padding(start, top, end) with a mask, or all four sides; j = padding(all);
// k = padding(horizontal, vertical).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun c(): Modifier = Modifier.Element("fillMaxSize")

    @JvmStatic
    fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier {
        val sides = listOf(start, top, end, bottom).mapIndexed { i, v -> if (defaults and (1 shl i) != 0) 0f else v }
        return modifier.then(Modifier.Element("padding", sides.joinToString(",")))
    }

    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) =
        n(modifier, horizontal, vertical, horizontal, vertical, (defaults and 1) * 5 or (defaults and 2) * 5)

    @JvmStatic
    fun e(padding: B.X_2, direction: Q0.j_2) = if (direction == Q0.j_2.Ltr) padding.start else padding.end

    @JvmStatic
    fun d(padding: B.X_2, direction: Q0.j_2) = if (direction == Q0.j_2.Ltr) padding.end else padding.start

    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, defaults: Int) = n(modifier, start, top, end, 0f, defaults or 8)

    @JvmStatic
    fun j(modifier: Modifier, all: Int) = modifier.then(Modifier.Element("padding", all))

    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = n(modifier, start, top, end, bottom, 0)

    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float) = n(modifier, horizontal, vertical, horizontal, vertical, 0)
}
