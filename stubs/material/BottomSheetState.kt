// Stand-in for Compose material's ModalBottomSheetState (shrunk name): whether the sheet shows.
package material

class BottomSheetState(var isVisible: Boolean)
