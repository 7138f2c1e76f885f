// Stand-in for the text field's onValueChange hook as the shrunk code names it.
package ui.compose.lambdas

fun interface InputSessionScope {
    operator fun invoke(value: app.textinput.TextFieldValue)
}
