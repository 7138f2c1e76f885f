// Stand-in for Compose's IntSize: width and height packed in a Long.
package unit

data class PackedSize(val packedValue: Long)
