// Stand-in: another name for the payments SDK's PaymentMethodMetadata (metadata.PaymentMethodMetadata).
package app.payment.metadata

typealias SheetMetadata = metadata.PaymentMethodMetadata
