// Stand-in for Compose's TextRange equality on packed ranges.
package text

object TextSpan {
    @JvmStatic
    fun areEqual(a: Long, b: Long): Boolean = a == b
}
