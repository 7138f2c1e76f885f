// Stand-in for Compose graphics (androidx.compose.ui.graphics): Color, a tint ColorFilter, TransformOrigin (pivot
// fractions packed in a Long, x high) and the graphicsLayer modifier, whose block is run
// into a scope kept on the modifier element (GraphicsLayerScope).
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

@JvmInline
value class Color(val value: Long) {
    companion object {
        val Black = Color(0xff000000L)
        val Unspecified = Color(0L)
    }
}

enum class BlendMode { SrcIn, SrcOver }

data class ColorFilter(val color: Color, val blendMode: BlendMode) {
    companion object {
        fun tint(color: Color, blendMode: BlendMode = BlendMode.SrcIn) = ColorFilter(color, blendMode)
    }
}

data class TransformOrigin(val packedValue: Long) {
    constructor(pivotFractionX: Float, pivotFractionY: Float) :
        this((pivotFractionX.toRawBits().toLong() shl 32) or (pivotFractionY.toRawBits().toLong() and 0xffffffffL))

    val pivotFractionX: Float get() = Float.fromBits((packedValue ushr 32).toInt())
    val pivotFractionY: Float get() = Float.fromBits(packedValue.toInt())

    companion object {
        val Center = TransformOrigin(0.5f, 0.5f)
    }
}

class GraphicsLayerScope {
    var alpha = 1f
    var scaleX = 1f
    var scaleY = 1f
    var transformOrigin = TransformOrigin.Center
    override fun toString() = "alpha=$alpha, scale=$scaleX/$scaleY"
}

fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier =
    then(Modifier.Element("graphicsLayer", GraphicsLayerScope().apply(block)))
