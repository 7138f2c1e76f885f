// Stand-in for the payments SDK's US bank account form: its arguments, screen states, bank icons and view model
// (the billing-detail controllers, the field that ends the form, reset to billing-details collection).
package usbank

import accounts.BankAccount
import androidx.lifecycle.ViewModel
import app.util.FieldIdentifier
import collection.AddressCollectionMode
import collection.CollectionMode
import com.stripe.android.uicore.elements.PhoneNumberController
import com.stripe.android.uicore.elements.SimpleTextFieldController
import elements.AddressController
import elements.SameAsShippingElement
import formargs.FormArguments
import kotlinx.coroutines.flow.MutableStateFlow
import saving.SaveForFutureUseElement

data class UsBankAccountFormArgs(val instantDebits: Boolean, val isPaymentFlow: Boolean, val showCheckbox: Boolean)

sealed class ScreenState {
    abstract val isProcessing: Boolean
}

data class BillingDetailsCollection(override val isProcessing: Boolean = false) : ScreenState()
data class MandateCollection(val bankName: String, val last4: String?, override val isProcessing: Boolean = false) : ScreenState()
data class VerifyWithMicrodeposits(val paymentAccount: BankAccount, override val isProcessing: Boolean = false) : ScreenState()
data class SavedAccount(val bankName: String, val last4: String?, override val isProcessing: Boolean = false) : ScreenState()

object BankIcons {
    // Bank name (lower case) to drawable id, as the host registers them.
    val icons = HashMap<String, Int>()

    fun iconFor(bankName: String): Int? = icons[bankName.lowercase()]
}

class UsBankAccountViewModel(val args: Args) : ViewModel() {
    data class Args(val formArgs: UsBankAccountFormArgs, val formArguments: FormArguments)

    class AddressElement(val controller: AddressController)

    val screenState = MutableStateFlow<ScreenState>(BillingDetailsCollection())
    val nameController = SimpleTextFieldController("Name")
    val emailController = SimpleTextFieldController("Email")
    val phoneController = PhoneNumberController()
    val addressElement = AddressElement(AddressController())
    val sameAsShippingElement: SameAsShippingElement? =
        if (args.formArguments.billingCollection.address == AddressCollectionMode.Full) SameAsShippingElement() else null
    val saveForFutureUseElement = SaveForFutureUseElement()

    // The last field shown by the collection modes ends the form.
    val lastTextFieldIdentifier = MutableStateFlow(
        args.formArguments.billingCollection.let {
            when {
                it.address == AddressCollectionMode.Full -> FieldIdentifier.postalCode
                it.phone == CollectionMode.Always -> FieldIdentifier.phone
                it.email != CollectionMode.Never -> FieldIdentifier.email
                else -> null
            }
        }
    )

    fun reset() {
        screenState.value = BillingDetailsCollection()
        saveForFutureUseElement.checked.value = false
    }
}
