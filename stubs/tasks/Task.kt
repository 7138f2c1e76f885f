// Stand-in for a Compose-internal scheduled task (a Function0 under its own name).
package tasks

fun interface Task {
    operator fun invoke()
}
