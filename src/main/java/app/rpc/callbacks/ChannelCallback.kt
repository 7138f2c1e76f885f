package app.rpc.callbacks

import app.logging.AppLog
import app.rpc.ChannelHandle
import app.tasks.TaskHandle
import payments.bin.BinRangeCache

/** Kind 1: the connectivity timer elapsed, so the channel is reset. Else: the state changed, so watch again. */
class ChannelCallback(private val watcher: BinRangeCache, private val handle: ChannelHandle, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            AppLog.log(1, "GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.")
            (watcher.analyticsFactory as TaskHandle?)?.cancel()
            watcher.analyticsFactory = null
            handle.channel.enterIdle()
        } else {
            watcher.watchConnectivity(handle)
        }
    }
}
