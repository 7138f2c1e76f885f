// Stand-in for payments-SDK navigation holders: an item composed into a dialog host, and a sink for user interactions.
package app.navstate

class ItemHolder(val key: Any?)

fun interface InteractionSink {
    fun onInteraction(event: Any?)
}
