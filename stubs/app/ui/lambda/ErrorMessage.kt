// Stand-in for a payments-SDK error message that links to a help page.
package app.ui.lambda

class ErrorMessage(val message: String, val url: String)
