// Stand-in for Compose's MutableVector: a growable array whose content and size are open to callers.
package vector

/**
 * Unlike Compose's MutableVector, content and size are publicly settable here.
 */
open class NodeVector {
    var content: Array<out Any?> = arrayOfNulls(16)
    var size = 0

    @Suppress("UNCHECKED_CAST")
    fun add(element: Any?) {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        (content as Array<Any?>)[size++] = element
    }

    @Suppress("UNCHECKED_CAST")
    fun removeAt(index: Int): Any? {
        val items = content as Array<Any?>
        val removed = items[index]
        System.arraycopy(items, index + 1, items, index, size - index - 1)
        items[--size] = null
        return removed
    }

    fun isEmpty() = size == 0
    fun isNotEmpty() = size != 0

    @Suppress("UNCHECKED_CAST")
    fun clear() {
        (content as Array<Any?>).fill(null, 0, size)
        size = 0
    }
}
