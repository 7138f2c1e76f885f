package app.cards

/** A card number as typed: its digits, the BIN (first 6 digits, once there are 6) and whether its length can be complete. */
class PanInput(number: String) {
    val normalized: String = number.filter(Char::isDigit)
    val bin: String? = normalized.take(6).takeIf { it.length == 6 }
    val hasValidLength: Boolean = normalized.length in 12..19
}
