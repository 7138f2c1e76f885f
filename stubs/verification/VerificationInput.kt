// Stand-ins for the payments SDK's microdeposit inputs: two amounts or a descriptor code.
package verification

sealed interface VerificationInput

class AmountsInput(@JvmField val firstAmount: Int, @JvmField val secondAmount: Int) : VerificationInput

class DescriptorInput(@JvmField val descriptorCode: String) : VerificationInput
