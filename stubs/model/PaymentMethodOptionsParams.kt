// Stand-in for the payments SDK's PaymentMethodOptionsParams (the method type).
package model

class PaymentMethodOptionsParams(@JvmField val type: String)
