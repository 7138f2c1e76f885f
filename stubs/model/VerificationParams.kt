// Stand-ins for the payments SDK's microdeposit verification params and its verified-intent result.
package model

sealed interface VerificationParams

data class AmountsVerificationParams(val clientSecret: String, val firstAmount: Int, val secondAmount: Int) : VerificationParams

data class DescriptorVerificationParams(val clientSecret: String, val descriptorCode: String) : VerificationParams

data class VerifiedIntent(val id: String, val status: String)

enum class VerificationMethod { Automatic }
