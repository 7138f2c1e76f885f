// Stand-in for a gRPC ManagedChannel (state set by its owner; one-shot listeners run when it leaves a state)
// and Firestore's holder of it.
package app.rpc

import app.rpc.state.ChannelState

class RpcChannel(initial: ChannelState) {
    private val listeners = ArrayList<Pair<ChannelState, Runnable>>()

    var state: ChannelState = initial
        set(value) {
            field = value
            val due = listeners.filter { it.first != value }
            listeners.removeAll(due)
            due.forEach { it.second.run() }
        }

    fun currentState(): ChannelState = state

    fun notifyWhenStateChanged(source: ChannelState, callback: Runnable) {
        if (source != state) callback.run() else listeners += source to callback
    }

    fun enterIdle() {
        state = ChannelState.IDLE
    }
}

class ChannelHandle(val channel: RpcChannel) {
    fun onStateChanged(state: ChannelState, callback: Runnable) = channel.notifyWhenStateChanged(state, callback)
}
