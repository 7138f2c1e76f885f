// Stand-in for a shrunk Play-services callback whose v() tells that a request is already running.
package com.google.android.gms.common.internal

interface e_2 {
    fun v()
}
