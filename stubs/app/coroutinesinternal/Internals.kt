// Stand-in for kotlinx internals: callUndeliveredElementCatchingException.
package app.coroutinesinternal

object UndeliveredElements {
    // The handler's exception is returned, or added to the one already in hand.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun callCatchingException(handler: Function1<*, *>, element: Any?, undelivered: Throwable?): Throwable? = try {
        (handler as (Any?) -> Any?)(element)
        undelivered
    } catch (e: Throwable) {
        if (undelivered != null && undelivered.cause !== e) {
            undelivered.apply { addSuppressed(e) }
        } else {
            RuntimeException("Exception in undelivered element handler for $element", e)
        }
    }
}
