// Stand-in for a shrunk view model with a back action (a).
package K7

fun interface D_2 {
    fun a()
}
