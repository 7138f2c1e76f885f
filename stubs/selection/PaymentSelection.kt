// Stand-in for the payments SDK's PaymentSelection family (Selection): new card, external and generic new methods,
// Google Pay, Link and a saved method.
package selection

import formmodel.ReuseRequest
import params.BacsExtras
import params.BillingDetails
import params.CardBrand
import params.CardOptions
import params.CreateParams
import params.MethodOptions

sealed class PaymentSelection

typealias Selection = PaymentSelection

object GooglePaySelection : PaymentSelection()

object LinkSelection : PaymentSelection()

data class SavedSelection(val paymentMethod: model.PaymentMethod) : PaymentSelection()

/**
 * Only card and generic new selections exist in this stub; the payments SDK's PaymentSelection.New
 * also has US bank account and Link inline kinds.
 */
sealed class NewSelection : PaymentSelection() {
    abstract val createParams: CreateParams
    abstract val customerRequestedSave: ReuseRequest
}

data class NewCardSelection(
    override val createParams: CreateParams,
    val brand: CardBrand,
    override val customerRequestedSave: ReuseRequest,
    val cardOptions: CardOptions?,
    val extras: Any?
) : NewSelection()

data class GenericSelection(
    val label: String,
    val iconResource: Int,
    val lightThemeIconUrl: String?,
    val darkThemeIconUrl: String?,
    override val createParams: CreateParams,
    override val customerRequestedSave: ReuseRequest,
    val options: MethodOptions?,
    val extras: BacsExtras?
) : NewSelection()

data class ExternalSelection(
    val type: String,
    val billingDetails: BillingDetails?,
    val label: String,
    val iconResource: Int,
    val lightThemeIconUrl: String?,
    val darkThemeIconUrl: String?
) : PaymentSelection()
