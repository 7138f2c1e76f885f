// Stand-in for AndroidX Fragment: Fragment (i() is childFragmentManager, f its arguments; a lifecycle and
// view-model store owner), FragmentManager (findFragment the fragment a view
// belongs to), and its transaction BackStackRecord.
package androidx.fragment.app

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.program.R

open class Fragment(val id: Int = 0) : LifecycleOwner, ViewModelStoreOwner {
    val childFragmentManager = FragmentManager()
    override val lifecycle = LifecycleRegistry()
    override val viewModelStore = ViewModelStore()

    @JvmField
    var f: Bundle? = null

    fun i(): FragmentManager = childFragmentManager
}

class FragmentManager {
    val fragments = ArrayList<Fragment>()
    var isStateSaved = false

    fun findFragmentById(id: Int): Fragment? = fragments.lastOrNull { it.id == id }

    companion object {
        // A fragment's view carries it as the fragment_container_view_tag tag; the nearest tagged ancestor wins.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <F : Fragment> findFragment(view: View): F {
            var current: View? = view
            while (current != null) {
                (current.getTag(R.id.fragment_container_view_tag) as? Fragment)?.let { return it as F }
                current = current.parent as? View
            }
            throw IllegalStateException("View $view does not have a Fragment set")
        }
    }
}

class BackStackRecord(private val manager: FragmentManager) {
    private val removed = ArrayList<Fragment>()

    fun remove(fragment: Fragment) = apply { removed.add(fragment) }

    // Commits the removals; without allowStateLoss a saved manager refuses.
    fun commitInternal(allowStateLoss: Boolean) {
        check(allowStateLoss || !manager.isStateSaved) { "Can not perform this action after onSaveInstanceState" }
        manager.fragments.removeAll(removed.toSet())
    }
}

