// Stand-in for FlutterFire's ContextHolder: the application context the plugins share.
package messaging

import android.content.Context

object ContextHolder {
    @JvmStatic lateinit var applicationContext: Context
}
