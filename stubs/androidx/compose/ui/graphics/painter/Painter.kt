// Stand-in for Compose UI's Painter; a resource painter names the drawable it was read from.
package androidx.compose.ui.graphics.painter

abstract class Painter

class ResourcePainter(val id: Int, val name: String) : Painter() {
    override fun toString() = name
}
