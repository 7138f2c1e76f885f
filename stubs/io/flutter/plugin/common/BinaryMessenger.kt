// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger (channel messages between Dart and the host).
package io.flutter.plugin.common

import java.nio.ByteBuffer

/**
 * Lacks Flutter's task-queue and message-buffering members.
 */
interface BinaryMessenger {
    fun interface BinaryMessageHandler {
        fun onMessage(message: ByteBuffer?, reply: BinaryReply)
    }

    fun interface BinaryReply {
        fun reply(reply: ByteBuffer?)
    }

    fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?)

    fun send(channel: String, message: ByteBuffer?) = send(channel, message, null)

    fun setMessageHandler(channel: String, handler: BinaryMessageHandler?)
}
