// Kotlin's bound function reference as compiled for the step-up screen (kind 20): app.paymentchoice.BoundMethodReference.
package callbacks

typealias BoundFunctionRef = app.paymentchoice.BoundMethodReference
