/*
 * A single shared event token (private constructor, one instance) and two callback fun interfaces.
 */
package app.dispatch

/** The event a one-shot effect sends. */
class OneTimeEvent private constructor() {
    companion object {
        @JvmField
        val instance = OneTimeEvent()
    }
}

fun interface EventReceiver {
    fun onEvent(event: Any?)
}

fun interface DispatchFunction2 {
    fun invoke(item: Any?, flag: Boolean): Any?
}
