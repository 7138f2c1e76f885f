// Stand-in: the shrunk code's names for kotlin's Function2 and a no-argument action.
package app.functions

typealias Function2<P1, P2, R> = kotlin.Function2<P1, P2, R>

fun interface VoidAction {
    operator fun invoke()
}
