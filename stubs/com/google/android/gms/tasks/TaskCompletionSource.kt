// Stand-in for Play services' TaskCompletionSource: holds the result once set.
package com.google.android.gms.tasks

class TaskCompletionSource<T> {
    var isComplete = false
        private set
    var result: T? = null
        private set

    fun setResult(value: T?) {
        check(!isComplete) { "Task is already complete" }
        result = value
        isComplete = true
    }
}
