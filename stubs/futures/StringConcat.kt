// Stand-in for the shrunk string-concatenation helper (Intrinsics.stringPlus).
package futures

object StringConcat {
    @JvmStatic fun concat(a: String?, b: Any?): String = a + b
}
