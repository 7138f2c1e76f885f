// Stand-in for a shrunk Compose material surface holder: an elevated surface of a shape.
package surfaces

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit
import app.ui.lambda.ElevationLambda
import shapes.ShapeSpec

object Elevations {
    fun elevated(elevation: Float, shape: ShapeSpec, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1172433012)
        c.emit("Surface", setup = { attrs["elevation"] = elevation; attrs["shape"] = shape })
        c.endRestartGroup()?.updateScope(ElevationLambda(elevation, shape, changed))
    }
}
