// Stand-in for Compose UI's unit types under shrunk names: b_2 Density (R = roundToPx), a_2 Constraints (a the
// packed value, here the max width; h reads it), j_2 LayoutDirection.
package Q0

interface b_2 {
    val density: Float
    fun R(dp: Float): Int = Math.round(dp * density)
}

class a_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun h(value: Long): Int = value.toInt()
    }
}

enum class j_2 { Ltr, Rtl }
