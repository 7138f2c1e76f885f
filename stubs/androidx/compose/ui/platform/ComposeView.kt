// Stand-in for Compose UI's Android host (androidx.compose.ui.platform): a ComposeView composes its content
// on the main looper, providing LocalContext, LocalView and
// (for a LifecycleOwner context) LocalLifecycleOwner; the tree it shows is its composer's.
package androidx.compose.ui.platform

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import platform.AndroidLocals
import runtime.RuntimeComposer

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

private object MainLooperDispatcher : CoroutineDispatcher() {
    private val handler = Handler(Looper.getMainLooper())
    override fun dispatch(context: CoroutineContext, block: Runnable) { handler.post(block) }
}

class ComposeView(context: Context) : FrameLayout(context) {
    val composer = RuntimeComposer(
        MainLooperDispatcher,
        mapOf(LocalContext to context, AndroidLocals.view to this) +
            listOfNotNull((context as? LifecycleOwner)?.let { AndroidLocals.lifecycleOwner to it }),
    )

    fun setContent(content: @Composable () -> Unit) = composer.setContent(content)
}

/** The ComposeView an activity's setContent put in place. */
val Activity.composeView: ComposeView
    get() = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
