// Stand-in for a generated view binding (progress screen: root frame and its progress bar).
package E8

import android.widget.FrameLayout
import com.google.android.material.progressindicator.CircularProgressIndicator

class c_2(@JvmField val a: FrameLayout, @JvmField val b: CircularProgressIndicator)
