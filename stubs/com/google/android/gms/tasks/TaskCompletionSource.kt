// Stand-in for Play services' TaskCompletionSource, Task and Tasks: a source holds the result once set; its task reads it.
package com.google.android.gms.tasks

class TaskCompletionSource<T> {
    var isComplete = false
        private set
    var result: T? = null
        private set
    val task = Task(this)

    fun setResult(value: T?) {
        check(!isComplete) { "Task is already complete" }
        result = value
        isComplete = true
    }

    fun trySetResult(value: T?): Boolean {
        if (isComplete) return false
        setResult(value)
        return true
    }
}

class Task<T>(private val source: TaskCompletionSource<T>) {
    val isComplete: Boolean get() = source.isComplete
    val result: T? get() = source.result
}

object Tasks {
    @JvmStatic
    fun <T> forResult(value: T?): Task<T> = TaskCompletionSource<T>().apply { setResult(value) }.task
}
