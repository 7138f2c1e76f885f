/*
 * Re-runs Elevations.elevated with the captured elevation and shape as a composable body, ignoring
 * the incoming Int and passing the captured flags, with bit 0 set, through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import shapes.ShapeSpec

import surfaces.Elevations

class ElevationLambda(
    val elevation: Float,
    val shape: ShapeSpec,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        unused: Int
    ) {
        val changed = updateChangedFlags(changed or 1)
        Elevations.elevated(elevation, shape, composer, changed)
    }
}
