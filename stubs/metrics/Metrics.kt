// Stand-in for Compose's IntSize (packed) and Density.
package metrics

class PackedSize(@JvmField val packed: Long)

class DensityScope(val density: Float)
