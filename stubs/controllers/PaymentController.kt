// Stand-in for the payments SDK's card-brand chooser callback.
package controllers

import model.CardBrandOption

interface PaymentController {
    fun setCardBrands(cardBrands: List<CardBrandOption>)
}
