// Stand-in for Compose's PopupLayout under a shrunk name (h = parent layout coordinates); its position can be
// calculated once both the parent coordinates and the content size are known (states, so composition follows them).
package T0

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class t_2 {
    var parentLayoutCoordinates: Any? by mutableStateOf(null)
    var popupContentSize: Any? by mutableStateOf(null)
    val canCalculatePosition get() = parentLayoutCoordinates != null && popupContentSize != null

    companion object {
        @JvmStatic
        fun h(popup: t_2): Any? = popup.parentLayoutCoordinates
    }
}
