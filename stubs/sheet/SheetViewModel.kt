// Stand-in name for the payment sheet's view model; the one class is app.payment.ui.SheetViewModel.
package sheet

typealias SheetViewModel = app.payment.ui.SheetViewModel
