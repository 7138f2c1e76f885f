// Stand-in for the payments SDK's CollectBankAccountContract.Args.For* launch arguments.
package launchargs

import financial.ElementsSessionContext
import financial.SheetConfiguration

/**
 * These plain data classes share no common Args parent, unlike the SDK's
 * CollectBankAccountContract.Args.For* types.
 */
data class PaymentSessionArgs(val publishableKey: String, val stripeAccountId: String?, val clientSecret: String, val configuration: SheetConfiguration, val attachToIntent: Boolean)

data class ClientSecretSessionArgs(val publishableKey: String, val stripeAccountId: String?, val clientSecret: String, val configuration: SheetConfiguration, val attachToIntent: Boolean)

data class ElementsSessionArgs(val publishableKey: String, val stripeAccountId: String?, val elementsSessionContext: ElementsSessionContext?, val elementsSessionId: String, val configuration: SheetConfiguration?, val customerSessionClientSecret: String?)

data class CustomerSessionArgs(val publishableKey: String, val stripeAccountId: String?, val elementsSessionContext: ElementsSessionContext?, val elementsSessionId: String, val configuration: SheetConfiguration?, val customerSessionClientSecret: String?, val amount: Int?, val currency: String?)
