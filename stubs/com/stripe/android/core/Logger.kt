// Stand-in for the payments SDK's Logger (shrunk d = debug, b = error), writing to the Android log.
package com.stripe.android.core

import android.util.Log

class Logger(private val tag: String) {
    fun d(message: String) {
        Log.d(tag, message)
    }

    fun b(message: String, t: Throwable?) {
        Log.e(tag, message, t)
    }
}
