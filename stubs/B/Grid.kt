// Stand-in for Compose foundation's PaddingValues (X_2) and a horizontal Arrangement (e_2: a = spacing, c = arrange,
// here spaced from the start).
package B

data class X_2(val start: Float, val end: Float)

class e_2(private val spacing: Float) {
    fun a(): Float = spacing

    fun c(density: Q0.b_2, total: Int, sizes: IntArray, direction: Q0.j_2, out: IntArray) {
        var x = 0
        for (i in sizes.indices) { out[i] = x; x += sizes[i] + density.R(spacing) }
    }
}
