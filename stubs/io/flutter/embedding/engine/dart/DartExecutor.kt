// Stand-in for Flutter's DartExecutor: no Dart runs; its messenger hands each message to the handler set for its channel.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger
import java.nio.ByteBuffer

class DartExecutor : BinaryMessenger {
    private val handlers = LinkedHashMap<String, BinaryMessenger.BinaryMessageHandler>()

    val binaryMessenger: BinaryMessenger get() = this

    /** Channels that have a handler now, in the order they were set. */
    val channels: Set<String> get() = handlers.keys.toSet()

    override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    // Like the engine, a message to a channel without a handler gets a null reply.
    override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) {
        val handler = handlers[channel]
        if (handler == null) callback?.reply(null)
        else handler.onMessage(message?.asReadOnlyBuffer(), callback ?: BinaryMessenger.BinaryReply { })
    }
}
