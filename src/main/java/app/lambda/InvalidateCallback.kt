/*
 * For a message carrying a MavericksView, drops its identity-hash entry from
 * AsyncRegistry.pending, then invalidates it only if its lifecycle is at least STARTED.
 */
package app.lambda

import android.os.Handler
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

class InvalidateCallback : Handler.Callback
{
    override fun handleMessage(msg: Message): Boolean
    {
        val mavericksView = msg.obj as MavericksView
        AsyncRegistry.pending.remove(System.identityHashCode(mavericksView))
        if ((mavericksView.lifecycle as LifecycleRegistry).currentState.isAtLeast(Lifecycle.State.STARTED))
            mavericksView.invalidate()
        return true
    }
}
