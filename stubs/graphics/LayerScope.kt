// Stand-in: another name for Compose's GraphicsLayerScope (androidx.compose.ui.graphics.GraphicsLayerScope).
package graphics

typealias LayerScope = androidx.compose.ui.graphics.GraphicsLayerScope
