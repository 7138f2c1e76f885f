// Stand-in for Compose's PopupLayout under a shrunk name (h = parent layout coordinates).
package T0

class t_2 {
    @JvmField var parentLayoutCoordinates: Any? = null
    var popupContentSize: Any? = null

    companion object {
        @JvmStatic
        fun h(popup: t_2): Any? = popup.parentLayoutCoordinates
    }
}
