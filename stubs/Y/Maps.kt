// Stand-in for Compose's persistent locals map under shrunk names: c_2.d the empty map, b_2 its builder (a = build).
package Y

object c_2 {
    @JvmField val d: Map<Any?, Any?> = emptyMap()
}

class b_2(@JvmField var m: Map<Any?, Any?>) : LinkedHashMap<Any?, Any?>(m) {
    fun a(): Map<Any?, Any?> = LinkedHashMap(this)
}
