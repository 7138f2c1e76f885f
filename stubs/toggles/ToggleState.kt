// Stand-in for a payments-SDK toggle: its enabled flag as Compose state.
package toggles

import androidx.compose.runtime.MutableState

class ToggleState(val enabled: MutableState<Any?>)
