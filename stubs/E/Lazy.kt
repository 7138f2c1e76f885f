// Stand-in for Compose foundation's lazy-layout internals under shrunk names: y_2 item-content factory (a saveable
// holder, b the provider), A_2 item provider (b count, c key at, a index of key), x_2 cached item content (a key, c
// index), F_2 the measure scope.
package E

class y_2(@JvmField val a: Any?, @JvmField val b: () -> Any?)

interface A_2 {
    fun b(): Int
    fun c(index: Int): Any?
    fun a(key: Any?): Int
}

class x_2(@JvmField val a: Any?, @JvmField var c: Int)

class F_2(val state: y_2, val scope: u0.U_2)
