// Stand-in for a pending task's handle (a Future): its result, or cancelling it.
package app.tasks

import java.util.concurrent.Future

class TaskHandle(private val future: Future<*>) {
    fun get(): Any? = future.get()

    fun cancel() {
        future.cancel(false)
    }
}
