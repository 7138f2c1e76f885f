// Stand-in for Flutter's MethodChannel.Result, as the files call it (error takes details first).
package channel

interface ChannelResult {
    fun success(result: Any?)
    fun error(details: Any?, code: String, message: String?)
}
