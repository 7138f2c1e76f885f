// Stand-in for the Kotlin stdlib's String.repeat, under a shrunk holder with the count first.
package textutils

object StringUtils {
    @JvmStatic
    fun repeat(count: Int, text: String): String = text.repeat(count)
}
