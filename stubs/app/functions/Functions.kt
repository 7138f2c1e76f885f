// Stand-in: the shrunk code's name for a no-argument action.
package app.functions

fun interface VoidAction {
    operator fun invoke()
}
