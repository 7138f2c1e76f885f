// Stand-in: another name for Compose's Offset (geometry.Offset).
package app.geometry

typealias OffsetValue = geometry.Offset
