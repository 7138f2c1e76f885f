// Stand-in for grpc-okhttp's OkHttpClientStream and its TransportState (no server is reached).
package transport

import rpc.MethodDescriptor
import rpc.RequestMetadata

/**
 * streamReady only stores headers and path; nothing is sent.
 */
class ClientStream(val method: MethodDescriptor) {
    var useGet = false
    val state = TransportState()
}

class TransportState {
    val lock = Any()
    var path: String? = null
        private set
    var headers: RequestMetadata? = null
        private set

    companion object {
        @JvmStatic
        fun streamReady(state: TransportState, metadata: RequestMetadata, path: String) {
            state.headers = metadata
            state.path = path
        }
    }
}
