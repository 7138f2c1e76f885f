// Stand-in: other names for Compose's GraphicsLayerScope and TransformOrigin (androidx.compose.ui.graphics).
package app.graphics

typealias GraphicsLayerScope = androidx.compose.ui.graphics.GraphicsLayerScope

typealias ColorHolder = androidx.compose.ui.graphics.TransformOrigin
