// Stand-in: another name for Compose's IntSize (androidx.compose.ui.unit.IntSize).
package unit

typealias PackedSize = androidx.compose.ui.unit.IntSize
