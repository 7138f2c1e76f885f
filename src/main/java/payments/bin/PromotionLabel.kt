/*
 * Turns a minor-unit amount into the pay-button label: the currency's default fraction digits set
 * both the shift to major units and the number of decimals shown.
 */
package payments.bin

import android.content.res.Resources
import app.program.R
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** An amount in minor units, shown on the buy button as "Pay $12.34". */
class PromotionLabel(private val amount: Long, private val currencyCode: String) {
    fun format(resources: Resources): String {
        val currency = Currency.getInstance(currencyCode)
        val format = NumberFormat.getCurrencyInstance(Locale.US).apply { this.currency = currency }
        format.minimumFractionDigits = currency.defaultFractionDigits
        format.maximumFractionDigits = currency.defaultFractionDigits
        // For example, 1234 in USD has two fraction digits and becomes 12.34, while a currency
        // with zero fraction digits keeps 1234.
        val major = amount.toBigDecimal().movePointLeft(currency.defaultFractionDigits)
        return resources.getString(R.string.pay_amount_button_label, format.format(major))
    }
}
