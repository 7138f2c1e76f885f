// Stand-ins for Play services FIDO's client source and the callback that completes a task with the service's answer.
package passkeys

import com.google.android.gms.tasks.TaskCompletionSource

class FidoClientSource

class TaskResultCallback(private val source: TaskCompletionSource<Any>) {
    fun onResult(result: Any?) = source.setResult(result)
}
