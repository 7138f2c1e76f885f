// Stand-in for a payments-SDK screen view model (shrunk name).
package screens

open class ScreenViewModel
