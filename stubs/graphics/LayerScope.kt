// Stand-in for Compose's GraphicsLayerScope as the callbacks set it: the layer's alpha.
package graphics

class LayerScope {
    var alpha = 1f
}
