// Stand-in for AndroidX ConstraintLayout (lays children out as a FrameLayout does).
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ConstraintLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
