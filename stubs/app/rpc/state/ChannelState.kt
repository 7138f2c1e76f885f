// Stand-in for gRPC's ConnectivityState.
package app.rpc.state

enum class ChannelState { IDLE, CONNECTING, READY }
