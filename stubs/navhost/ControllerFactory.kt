// Stand-in for AndroidX Navigation's createNavController: a controller bound to the context's lifecycle.
package navhost

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import navigation.NavController

object ControllerFactory {
    @JvmStatic
    fun create(context: Context): NavController =
        NavController(context, (context as? LifecycleOwner)?.lifecycle ?: LifecycleRegistry())
}
