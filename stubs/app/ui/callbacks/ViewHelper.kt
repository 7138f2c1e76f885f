// Stand-in for AndroidX Fragment's view-tree walk: each FragmentContainerView under a group, depth first.
package app.ui.callbacks

import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView

object ViewHelper {
    @JvmStatic
    fun forEachFragmentContainerView(group: ViewGroup, action: kotlin.jvm.functions.Function1<Any?, Any?>) {
        if (group is FragmentContainerView) action.invoke(group)
        for (i in 0 until group.childCount) (group.getChildAt(i) as? ViewGroup)?.let { forEachFragmentContainerView(it, action) }
    }
}
