// Stand-in for Compose's TextFieldValue: the text and its selection (packed start, end).
package app.textinput

import app.text.AnnotatedString

data class TextFieldValue(val annotatedString: AnnotatedString, val selection: Long = 0L)
