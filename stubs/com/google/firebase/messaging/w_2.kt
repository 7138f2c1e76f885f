// Stand-in for a shrunk holder class; kind 24 is Mavericks' MutableStateChecker, whose b holds the last checked
// state entry (also spelled currentState).
package com.google.firebase.messaging

@Suppress("ClassName")
class w_2(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField
    var b: Any? = null

    var currentState: Any?
        get() = b
        set(value) { b = value }
}
