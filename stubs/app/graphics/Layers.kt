// Stand-in for Compose's GraphicsLayerScope and TransformOrigin (named ColorHolder here; packedValue holds x, y).
package app.graphics

class GraphicsLayerScope {
    var scaleX = 1f
    var scaleY = 1f
    var alpha = 1f
    var transformOrigin = 0L
}

class ColorHolder(val packedValue: Long)
