// Stand-in for Compose's OffsetMapping (raw text index <-> shown text index).
package offsets

interface OffsetMapping {
    fun formattedPosition(index: Int): Int
    fun unformattedPosition(index: Int): Int
}
