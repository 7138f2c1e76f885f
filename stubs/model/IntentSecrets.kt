// Stand-ins for the payments SDK's client-secret parsers: "<id>_secret_<rest>", the id with the intent's prefix.
package model

class PaymentIntentSecret(value: String) {
    @JvmField val intentId = intentIdOf(value, "pi_")
}

class SetupIntentSecret(value: String) {
    @JvmField val intentId = intentIdOf(value, "seti_")
}

private fun intentIdOf(value: String, prefix: String): String {
    val id = value.substringBefore("_secret_", "")
    require(id.startsWith(prefix) && id.length > prefix.length) { "Invalid client secret: $value" }
    return id
}
