// Stand-in for the payments SDK's fraud-detection device data, read from the context.
package fraud

import android.content.Context
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DeviceData(context: Context) {
    private val metrics = context.resources.displayMetrics
    @JvmField val displayInfo = "${metrics.widthPixels}w_${metrics.heightPixels}h_${metrics.densityDpi}dpi"
    @JvmField val densityInfo = metrics.density.toString()
    @JvmField val timeZone = TimeUnit.MILLISECONDS.toMinutes(TimeZone.getDefault().rawOffset.toLong()).toString()
    @JvmField val packageName: String = context.packageName
    @JvmField val versionName: String? = context.packageManager.getPackageInfo(packageName, 0).versionName
}
