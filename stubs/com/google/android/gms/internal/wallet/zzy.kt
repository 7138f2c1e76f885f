// Stand-in for Play services Wallet's internal client: zzt sends a request, completing the task.
package com.google.android.gms.internal.wallet

import com.google.android.gms.tasks.TaskCompletionSource
import walletapi.WalletRequest

fun interface zzy {
    fun zzt(request: WalletRequest, source: TaskCompletionSource<Any>)
}
