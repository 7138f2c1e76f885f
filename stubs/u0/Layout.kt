// Stand-in for Compose UI's subcomposition types under shrunk names: U_2 SubcomposeMeasureScope, D_2 MeasureResult,
// v_2 a reusable node's state (e = active).
package u0

import androidx.compose.runtime.MutableState

interface U_2 : Q0.b_2

class D_2(val width: Int, val height: Int)

class v_2(@JvmField val e: MutableState<Boolean>)
