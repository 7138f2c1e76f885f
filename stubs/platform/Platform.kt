// Stand-in for Compose UI's Android host pieces: the view-tree owners, the wrapped composition (ComposeHolder:
// disposed, observed lifecycle, last content, the composition it sets content on), its content wrapper,
// configuration callbacks and the frame scheduler.
package platform

import android.content.ComponentCallbacks
import android.content.res.Configuration
import androidx.compose.runtime.internal.ComposableLambda
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import runtime.FrameAwaiter

class ViewTreeOwners(val lifecycleOwner: LifecycleOwner)

fun interface Composition {
    fun setContent(content: Any)
}

class ComposeHolder(val original: Composition) : LifecycleObserver {
    var disposed = false
    var addedToLifecycle: Lifecycle? = null
    var lastContent: ComposableLambda? = null
}

class ContentWrapper(val holder: ComposeHolder, val content: ComposableLambda, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = content.invoke(composer, changed)
}

open class ConfigurationCallbacks : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {}
}

class FrameScheduler {
    val lock = Any()
    val pendingAwaiters = ArrayList<FrameAwaiter>()
}
