// Stand-in for the bank-linking SDK's TextResource text and its annotation kinds.
package textres

data class TextResource(val value: String) : resources.TextResource

enum class StringAnnotation { BOLD, CLICKABLE }
