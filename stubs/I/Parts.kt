// Stand-in for shrunk text-input pieces: E0_2 (c() gives a value), C0_2 (offset holder), F_2 (an IME callback).
package I

fun interface E0_2 {
    fun c(): Any?
}

class C0_2(@JvmField val a: z.U_2, @JvmField val b: Float)

fun interface F_2 {
    fun invoke()
}
