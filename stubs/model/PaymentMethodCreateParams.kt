// Stand-in for the payments SDK's PaymentMethodCreateParams (the method type).
package model

class PaymentMethodCreateParams(@JvmField val type: String)
