// Flutter's MethodChannel.Result under its second name.
package channels

typealias ResultCallback = channel.ChannelResult
