// Stand-in for Play services FIDO's internal client (getService gives the bound service).
package com.google.android.gms.internal.fido

open class zzp(private val service: zzs) {
    fun getService(): Any = service
}
