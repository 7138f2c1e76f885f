// Stand-in for mavericks-compose's host lookups: the ComponentActivity behind a context, the fragment holding a view,
// and a view model's state collected in the composition.
package helpers

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import app.program.R
import mavericks.MavericksModel

object HostLookup {
    @JvmStatic
    fun findComponentActivity(context: Context): ComponentActivity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is ComponentActivity) return current
            current = current.baseContext
        }
        return null
    }

    // The nearest view (itself or an ancestor) that a fragment is tagged on, as FragmentManager.findFragment reads it.
    @JvmStatic
    fun findFragment(view: View): Fragment? {
        var current: View? = view
        while (current != null) {
            (current.getTag(R.id.fragment_container_view_tag) as? Fragment)?.let { return it }
            current = current.parent as? View
        }
        return null
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun collectState(viewModel: MavericksModel, composer: Composer): State<Any?> = viewModel.state.collectAsState()
}
