// Stand-in for shrunk foundation pieces: N (e() gives its value), V_2 (a pair built from a runtime and a list).
package E

fun interface N {
    fun e(): Any?
}

class V_2(@JvmField val a: Any?, @JvmField val b: Any?)
