// Shrunk name of the sheet's TopBarState.
package y8

typealias t0_2 = payments.ui.compose.TopBarState
