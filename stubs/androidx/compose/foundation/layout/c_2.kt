// Shrunk holder of Compose foundation's size modifiers (only the members called): c = fillMaxHeight, p = width,
// e = fillMaxWidth, d = fillMaxSize, g = heightIn, m = size (with an Int: height), f = size, k = a minimum height (the first
// value; the others are left at their defaults).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object c_2 {
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float) = modifier.then(Modifier.Element("fillMaxHeight", fraction))

    @JvmStatic
    fun p(modifier: Modifier, width: Float) = modifier.then(Modifier.Element("width", width))

    @JvmStatic
    fun e(modifier: Modifier, fraction: Float) = modifier.then(Modifier.Element("fillMaxWidth", fraction))

    @JvmStatic
    fun g(modifier: Modifier, min: Float, max: Float) = modifier.then(Modifier.Element("heightIn", "$min,$max"))

    @JvmStatic
    fun m(modifier: Modifier, size: Float) = modifier.then(Modifier.Element("size", size))

    @JvmStatic
    fun m(modifier: Modifier, height: Int) = modifier.then(Modifier.Element("height", height.toFloat()))

    @JvmStatic
    fun d(modifier: Modifier) = modifier.then(Modifier.Element("fillMaxSize", 1f))

    @JvmStatic
    fun f(modifier: Modifier, size: Float) = m(modifier, size)

    @JvmStatic
    fun k(modifier: Modifier, minHeight: Float, other: Float, defaults: Int) = modifier.then(Modifier.Element("minHeight", minHeight))
}
