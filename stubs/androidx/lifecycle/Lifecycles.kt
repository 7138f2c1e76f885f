// Stand-in for AndroidX Lifecycle under its shrunk names: v_2 = Lifecycle.State (a = isAtLeast), J_2 = LifecycleRegistry (d = current state).
package androidx.lifecycle

enum class v_2 { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    fun a(state: v_2): Boolean = compareTo(state) >= 0
}

class J_2(@JvmField var d: v_2 = v_2.INITIALIZED)
