// Shrunk name of the payments SDK's save request (the customer's reuse choice).
package app.selection

typealias SaveRequest = formmodel.ReuseRequest
