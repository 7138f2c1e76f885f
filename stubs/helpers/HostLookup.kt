// Stand-in for mavericks-compose's host lookups: the ComponentActivity behind a context, the fragment holding a view,
// and a view model's state collected in the composition.
package helpers

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import app.util.ComposeViewUtils
import mavericks.MavericksModel

object HostLookup {
    // The program's own lookups (ComposeViewUtils) do the walk.
    @JvmStatic
    fun findComponentActivity(context: Context): ComponentActivity? = ComposeViewUtils.findComponentActivity(context)

    @JvmStatic
    fun findFragment(view: View): Fragment? = ComposeViewUtils.getFragmentForView(view)

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun collectState(viewModel: MavericksModel, composer: Composer): State<Any?> = viewModel.state.collectAsState()
}
