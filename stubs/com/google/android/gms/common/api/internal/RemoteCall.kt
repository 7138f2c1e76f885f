// Stand-in for Play services' RemoteCall: a call made on a connected client, completing a task.
package com.google.android.gms.common.api.internal

import com.google.android.gms.tasks.TaskCompletionSource

interface RemoteCall<A, R> {
    fun accept(api: A, source: TaskCompletionSource<R>)
}
