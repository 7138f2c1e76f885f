// Stand-in for the shrunk String.plus.
package strings

object StringJoin {
    @JvmStatic
    fun append(a: String, b: Any?): String = a + b
}
