// Stand-in for AndroidX core's HandlerCompat.Api28Impl.createAsync.
package handlerapi

import android.os.Handler
import android.os.Looper

object AsyncHandlers {
    @JvmStatic
    fun create(looper: Looper): Handler = Handler.createAsync(looper)
}
