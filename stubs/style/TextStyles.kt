// Stand-in for Compose text's TextDecoration and TextAlign under shrunk names.
package style

data class TextDecor(val name: String)

data class TextAlignment(val name: String)
