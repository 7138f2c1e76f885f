// Stand-in for the payments SDK's payment-method details of a setup confirmation.
package model

class SetupIntentDetails(@JvmField val paymentMethodId: String)
