// Stand-in for the payments SDK's CollectBankAccountLauncher and its configuration types.
package financial

interface ConnectionsLauncher {
    fun startPaymentSession(publishableKey: String, stripeAccountId: String?, clientSecret: String, configuration: SheetConfiguration)
    fun startElementsSession(publishableKey: String, stripeAccountId: String?, componentsClientSecret: ElementsSessionContext?, elementsSessionId: String, customerSessionClientSecret: String?)
    fun startClientSecretSession(publishableKey: String, stripeAccountId: String?, clientSecret: String, configuration: SheetConfiguration)
    fun startCustomerSession(publishableKey: String, stripeAccountId: String?, componentsClientSecret: ElementsSessionContext?, elementsSessionId: String, customerSessionClientSecret: String?, defaultPrimaryColor: Int?, locale: String?)
    fun dismiss()
}

class SheetConfiguration

class ElementsSessionContext
