// Stand-in for the payments SDK's US bank account form-argument builder.
package formhelpers

import app.payment.ui.SheetViewModel
import usbank.UsBankAccountFormArgs

object FormArgsFactory {
    // Instant debits is the Link bank method; the checkbox shows only for a payment the customer may save.
    fun usBankAccountArgs(viewModel: SheetViewModel, code: String) = UsBankAccountFormArgs(
        instantDebits = code == "link",
        isPaymentFlow = viewModel.isPaymentFlow,
        showCheckbox = viewModel.isPaymentFlow && code == "us_bank_account"
    )
}
