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
import androidx.fragment.app.FragmentManager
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

    // FragmentManager.findFragment, with null where no fragment holds the view.
    @JvmStatic
    fun findFragment(view: View): Fragment? =
        try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: IllegalStateException) {
            null
        }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun collectState(viewModel: MavericksModel, composer: Composer): State<Any?> = viewModel.state.collectAsState()
}
