// Stand-in for Compose foundation's SplineBasedFloatDecayAnimationSpec: a fling decay scaled by the screen density.
package splines

import units.ScreenDensity

data class SplineDecay(val density: ScreenDensity)
