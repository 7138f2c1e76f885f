package app.boxwithconstraints

import android.content.ComponentCallbacks
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import animation.AnimatableHolder
import animation.DeferredAnimation
import animation.Transition

/** Undoes what a MultiLambda or MultiCaseLambda registration did; [kind] names the registration. */
class DisposableHandle(val kind: Int, val target: Any?, val value: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            7 -> (target as LifecycleOwner).lifecycle.removeObserver(value as LifecycleObserver)
            8 -> (target as AnimatableHolder).animations.remove(value)
            9 -> (target as Transition).childTransitions.remove(value)
            10 -> (value as DeferredAnimation).data?.let { (target as Transition).animations.remove(it) }
            11 -> (target as Transition).animations.remove(value)
            6 -> (target as Lifecycle).removeObserver(value as LifecycleObserver)
            12 -> (target as Context).applicationContext.unregisterComponentCallbacks(value as ComponentCallbacks)
        }
    }
}

// MultiCaseLambda's name for the same handle.
typealias LifecycleBinding = DisposableHandle
