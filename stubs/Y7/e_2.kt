// Stand-in for a shrunk payments-SDK supplier (s() gives its value).
package Y7

fun interface e_2 {
    fun s(): Any?
}
