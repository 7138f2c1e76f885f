package app.cards.model

import app.cards.PanInput
import params.CardBrand

/** An account range: numbers from low to high (same length), their length, brand and issuing country. */
class CardRange(val binRange: BinRange, val panLength: Int, val brand: CardBrand, val country: String)

class BinRange(val low: String, val high: String) {
    /** The number's leading digits (up to the bounds' length) lie between the bounds cut to the same length. */
    fun matches(input: PanInput): Boolean {
        val prefix = input.normalized.take(low.length)
        return prefix.isNotEmpty() && low.take(prefix.length) <= prefix && prefix <= high.take(prefix.length)
    }
}
