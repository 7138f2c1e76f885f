// Stand-in for Compose's Density; PackedSize is Compose's IntSize (androidx.compose.ui.unit.IntSize).
package metrics

typealias PackedSize = androidx.compose.ui.unit.IntSize

class DensityScope(val density: Float)
