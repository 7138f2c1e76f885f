// Stand-in for Compose material's anchored-drag state (shrunk): a.j the offset, a.k the velocity holder (E = set).
package L

import androidx.compose.runtime.MutableState

class Velocity {
    var value = 0f
        private set

    fun E(v: Float) { value = v }
}

class DragState(@JvmField val j: MutableState<Float>, @JvmField val k: Velocity)

class m_2(@JvmField val a: DragState)
