// Stand-in for Play services' telemetry logging client and its service proxy (the service is a plain host).
package app.delegate

import android.os.IBinder
import com.google.android.gms.internal.base.zaa

class TelemetryService(remote: IBinder) : zaa(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService")

class TelemetryClient(private val service: TelemetryService) {
    fun getService(): Any = service
}
