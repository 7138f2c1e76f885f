// Stand-in for the payments SDK's option items: a selectable option by its code (a form's choice), and the
// payment option tabs (PaymentOptionsItem: add card, Google Pay, Link, a saved method) with their state.
package options

import android.content.res.Resources
import app.program.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.PaymentMethod

open class OptionItem(val code: String) {
    override fun equals(other: Any?) = other is OptionItem && other.javaClass == javaClass && other.code == code

    override fun hashCode() = code.hashCode()

    override fun toString() = "OptionItem(code=$code)"
}

object AddCardItem : OptionItem("add_card")

object GooglePayItem : OptionItem("google_pay")

object LinkItem : OptionItem("link")

data class DisplayableSavedMethod(val displayName: String, val paymentMethod: PaymentMethod, val canRemove: Boolean)

data class SavedMethodItem(val displayable: DisplayableSavedMethod) : OptionItem(displayable.paymentMethod.type?.code ?: "") {
    val paymentMethod: PaymentMethod get() = displayable.paymentMethod
    val displayName: String get() = displayable.displayName

    // A card with a choice of networks can be modified where the customer may edit it.
    val modifiableState: StateFlow<Boolean> = MutableStateFlow(displayable.canRemove && paymentMethod.networks.size > 1)

    fun description(resources: Resources): String = when (paymentMethod.type) {
        PaymentMethod.Type.Card -> resources.getString(R.string.card_ending_in, paymentMethod.brand, paymentMethod.last4)
        PaymentMethod.Type.USBankAccount, PaymentMethod.Type.SepaDebit ->
            resources.getString(R.string.bank_account_ending_in, paymentMethod.last4)
        else -> ""
    }
}

data class OptionsState(val selectedIndex: Int, val items: List<OptionItem>)
