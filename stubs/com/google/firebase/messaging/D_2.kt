// Stand-in for Flutter's BasicMessageChannel (shrunk name; W = setMessageHandler).
package com.google.firebase.messaging

import channels.ChannelCodec
import channels.Messenger
import io.flutter.plugin.common.BinaryMessenger

class D_2(
    private val messenger: Messenger,
    private val name: String,
    private val codec: ChannelCodec,
    @Suppress("UNUSED_PARAMETER") taskQueue: Any?,
) {
    /**
     * Ignores taskQueue and lets handler exceptions escape, while Flutter's channel catches them,
     * logs them and replies null.
     */
    fun W(handler: MessageHandler?) {
        messenger.setMessageHandler(name, handler?.let { h ->
            BinaryMessenger.BinaryMessageHandler { message, reply ->
                h.onMessage(codec.decodeMessage(message)) { reply.reply(codec.encodeMessage(it)) }
            }
        })
    }

    fun interface MessageHandler {
        fun onMessage(message: Any?, reply: Reply)
    }

    fun interface Reply {
        fun reply(reply: Any?)
    }
}
