// Stand-in for the payments SDK's bank-collection launcher result.
package collect

import payment.PaymentPayload

sealed class CollectResult

class CollectCompleted(@JvmField val payload: PaymentPayload?) : CollectResult()

class CollectCancelled(@JvmField val reason: CancelReason) : CollectResult()

class CollectFailed(@JvmField val error: Throwable) : CollectResult()

enum class CancelReason { BackPressed, Other }
