// Stand-in: another name for the payments SDK's PaymentMethodCreateParams (params.CreateParams).
package model

typealias PaymentMethodCreateParams = params.CreateParams
