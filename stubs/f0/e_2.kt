// Stand-in for Compose UI's FocusManager (shrunk): a = clearFocus(force).
package f0

fun interface e_2 {
    fun a(force: Boolean)
}
