// Stand-in for Play services FIDO's bound service: zzc sends a request, answering through the callback.
package com.google.android.gms.internal.fido

import passkeys.TaskResultCallback
import requests.FidoRequest

fun interface zzs {
    fun zzc(callback: TaskResultCallback, request: FidoRequest)
}
