// Stand-in for AndroidX ViewBindings under a shrunk name: A = findChildViewById.
package b9

import android.view.View
import android.view.ViewGroup

object W0_2 {
    @JvmStatic
    fun A(rootView: View, id: Int): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }
}
