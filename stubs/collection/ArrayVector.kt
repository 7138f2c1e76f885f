// Stand-in: Compose's MutableVector with its element type (vector.NodeVector, which holds the content).
package collection

class ArrayVector<T> : vector.NodeVector() {
    fun remove(element: T): Boolean {
        val index = (0 until size).firstOrNull { content[it] == element } ?: return false
        removeAt(index)
        return true
    }
}
