// Stand-in: another name for Compose's Offset (androidx.compose.ui.geometry.Offset).
package app.geometry

typealias OffsetValue = androidx.compose.ui.geometry.Offset
