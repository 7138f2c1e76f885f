// Kotlin's bound method reference as compiled for the step-up screen (kind 4): app.paymentchoice.BoundMethodReference.
package references

typealias BoundMethodRef = app.paymentchoice.BoundMethodReference
