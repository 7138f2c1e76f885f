// Stand-in for AndroidX Lifecycle: Lifecycle and its State (isAtLeast; a is its shrunk spelling), owners,
// observers, and LifecycleRegistry (J_2; d is its current state). v_2 is the shrunk name of State.
package androidx.lifecycle

interface LifecycleObserver

interface LifecycleOwner {
    val lifecycle: Lifecycle
}

abstract class Lifecycle {
    abstract val currentState: State

    abstract fun addObserver(observer: LifecycleObserver)

    abstract fun removeObserver(observer: LifecycleObserver)

    enum class State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        fun isAtLeast(state: State) = this >= state

        fun a(state: State) = isAtLeast(state)
    }
}

open class LifecycleRegistry(override var currentState: State = State.INITIALIZED) : Lifecycle() {
    val observers = ArrayList<LifecycleObserver>()

    var d: State
        get() = currentState
        set(value) { currentState = value }

    override fun addObserver(observer: LifecycleObserver) {
        observers.add(observer)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }
}

typealias v_2 = Lifecycle.State
typealias J_2 = LifecycleRegistry
