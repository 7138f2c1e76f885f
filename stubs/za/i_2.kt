// Stand-in for Kotlin stdlib string functions under shrunk names: B0 substringAfterLast('.'), m0 lastIndexOf.
package za

object i_2 {
    @JvmStatic
    fun B0(text: String, missingDelimiterValue: String): String = text.substringAfterLast('.', missingDelimiterValue)

    @JvmStatic
    fun m0(text: String, defaultsMask: Int, string: String): Int = text.lastIndexOf(string)
}
