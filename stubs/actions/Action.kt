// Stand-in for a payments-SDK no-argument callback (a Function0 under its own name).
package actions

fun interface Action {
    operator fun invoke()
}
