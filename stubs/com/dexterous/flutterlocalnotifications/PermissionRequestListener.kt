// Stand-in for flutter_local_notifications' PermissionRequestListener.
package com.dexterous.flutterlocalnotifications

interface PermissionRequestListener {
    fun complete(granted: Boolean)
}
