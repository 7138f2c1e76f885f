// Stand-in for AndroidX core's ResourcesCompat.getFont under a shrunk holder (API 26+ reads the font resource).
package fontcompat

import android.content.Context
import android.graphics.Typeface
import android.os.Build

object FontLoading {
    @JvmStatic
    fun load(context: Context, resId: Int): Typeface? = if (Build.VERSION.SDK_INT >= 26) context.resources.getFont(resId) else null
}
