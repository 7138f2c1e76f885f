// Stand-in for Compose's Density.
package units

data class Density(val density: Float, val fontScale: Float = 1f)
