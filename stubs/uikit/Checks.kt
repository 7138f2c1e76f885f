// Stand-in for a shrunk null check (Intrinsics.checkNotNull).
package uikit

object Checks {
    @JvmStatic
    fun checkValue(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
