// Compose text's TextStyle under its shrunk name.
package textstyle

typealias TextStyleValue = androidx.compose.ui.text.TextStyle
