// Stand-in for kotlin's lastOrNull / getOrNull under a shrunk holder name.
package app.util

object ListUtils {
    @JvmStatic
    fun lastOrNull(list: List<*>): Any? = list.lastOrNull()

    @JvmStatic
    fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)
}
