// Stand-in for a deferred no-argument callback (Compose's pending action).
package actions

fun interface PendingAction {
    operator fun invoke()
}
