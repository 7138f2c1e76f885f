// Stand-in for AndroidX FragmentContainerView.
package androidx.fragment.app

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Accepts any child view, unlike AndroidX, which rejects views that no fragment owns.
 */
open class FragmentContainerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
