// Stand-in for firebase-messaging's proxy-notification initializer runnable: on the app's own uid it
// records the setup, sets or clears GMS as notification delegate, and completes the task.
package com.google.firebase.messaging

import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.util.Log
import app.util.ViewResources
import com.google.android.gms.tasks.TaskCompletionSource

class ProxyNotificationInitializer(private val context: Context, private val enabled: Boolean, private val source: TaskCompletionSource<Void>) : Runnable {
    override fun run() {
        try {
            if (Binder.getCallingUid() != context.applicationInfo.uid) {
                Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.packageName)
                return
            }
            ViewResources.getPreferences(context).edit().putBoolean("proxy_notification_initialized", true).apply()
            val manager = context.getSystemService(NotificationManager::class.java)!!
            if (enabled) {
                manager.notificationDelegate = "com.google.android.gms"
            } else if ("com.google.android.gms" == manager.notificationDelegate) {
                manager.notificationDelegate = null
            }
        } finally {
            source.trySetResult(null)
        }
    }
}
