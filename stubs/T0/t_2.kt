// Stand-in for Compose's PopupLayout under a shrunk name (h = parent layout coordinates); its position can be
// calculated once both the parent coordinates and the content size are known.
package T0

class t_2 {
    @JvmField var parentLayoutCoordinates: Any? = null
    var popupContentSize: Any? = null
    val canCalculatePosition get() = parentLayoutCoordinates != null && popupContentSize != null

    companion object {
        @JvmStatic
        fun h(popup: t_2): Any? = popup.parentLayoutCoordinates
    }
}
