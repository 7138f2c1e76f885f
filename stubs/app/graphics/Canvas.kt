// Stand-in for Compose's Canvas as a recording canvas (paths drawn, saves, clips, text painted, in order), its Path
// wrapper over android.graphics.Path, Shadow.None and Color.Unspecified.
package app.graphics

import geometry.Bounds

class Canvas {
    val ops = ArrayList<String>()

    fun drawPath(path: GraphicsPath, paint: Any?) {
        ops.add("path empty=${path.internalPath.isEmpty} paint=$paint")
    }

    fun save() {
        ops.add("save")
    }

    fun restore() {
        ops.add("restore")
    }

    companion object {
        @JvmStatic
        fun clipRect(canvas: Canvas, rect: Bounds) {
            canvas.ops.add("clip $rect")
        }
    }
}

class GraphicsPath(val internalPath: android.graphics.Path = android.graphics.Path())

object Paths {
    @JvmStatic
    fun newPath() = GraphicsPath()
}

object ShadowStyle {
    @JvmField
    val None: Any = "Shadow.None"
}

object ColorValue {
    const val Default = 0x10L
}
