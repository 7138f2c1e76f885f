// Stand-in for a scheduled no-argument task.
package tasks

fun interface ScheduledTask {
    operator fun invoke()
}
