// Stand-in for the shrunk listOf(element).
package lists

object SingletonLists {
    @JvmStatic
    fun <T> of(element: T): List<T> = java.util.Collections.singletonList(element)
}
