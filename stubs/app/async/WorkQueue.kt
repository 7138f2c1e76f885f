// Stand-in for Firestore's AsyncQueue and its TimerId: delayed tasks run on a scheduled executor.
package app.async

import app.tasks.TaskHandle
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

enum class TimerId { CONNECTIVITY_ATTEMPT_TIMER }

class WorkQueue(private val executor: ScheduledExecutorService) {
    fun scheduleDelayed(timerId: TimerId, delayMs: Long, task: Runnable): TaskHandle =
        TaskHandle(executor.schedule(task, delayMs, TimeUnit.MILLISECONDS))
}
