// Stand-in for a State-like holder read with get().
package holders

fun interface ValueHolder {
    fun get(): Any?
}
