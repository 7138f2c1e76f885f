// Stand-in for AndroidX Lifecycle: Lifecycle (a/b: add/removeObserver) and its State (isAtLeast), owners,
// observers, and LifecycleRegistry.
package androidx.lifecycle

interface LifecycleObserver

interface LifecycleOwner {
    val lifecycle: Lifecycle
}

abstract class Lifecycle {
    abstract val currentState: State

    abstract fun addObserver(observer: LifecycleObserver)

    abstract fun removeObserver(observer: LifecycleObserver)

    fun a(observer: LifecycleObserver) = addObserver(observer)

    fun b(observer: LifecycleObserver) = removeObserver(observer)

    enum class State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        fun isAtLeast(state: State) = this >= state
    }
}

open class LifecycleRegistry(override var currentState: State = State.INITIALIZED) : Lifecycle() {
    val observers = ArrayList<LifecycleObserver>()

    override fun addObserver(observer: LifecycleObserver) {
        observers.add(observer)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }
}

// An observer bound to its owner (shrunk name).
open class B0_2(val owner: LifecycleOwner?) : LifecycleObserver

// Runs a lifecycle call where a dispatcher asks for it; kind 1 removes the observer.
class A0_2(val lifecycle: Lifecycle, val observer: LifecycleObserver, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) lifecycle.removeObserver(observer) else lifecycle.addObserver(observer)
    }
}
