// Stand-in for a state property getter (KProperty1): the value it reads from a state.
package lookup

fun interface StateLookup<T> {
    fun get(state: T): Any?
}
