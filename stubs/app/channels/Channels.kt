// Stand-in for kotlinx channel internals: the no-element sentinel and a channel's undelivered-element handler.
package app.channels

object Sentinels {
    @JvmField
    val NO_ELEMENT = Any()
}

class FailureHolder(val onUndeliveredElement: Function1<*, *>)
