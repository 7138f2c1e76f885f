// Stand-in for Compose's IntOffset (x in the high 32 bits, y in the low) and LayoutDirection.
package app.unit

class IntOffset(val packedValue: Long) {
    constructor(x: Int, y: Int) : this((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))
}

enum class LayoutDirection { Ltr, Rtl }
