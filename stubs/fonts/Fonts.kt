// Stand-in for Compose text's FontWeight (STRONG = Bold, REGULAR = Normal), FontStyle and FontFamily under shrunk names.
package fonts

data class FontWeightValue(val weight: Int) {
    override fun toString() = if (weight >= 700) "bold" else "w$weight"

    companion object {
        @JvmField val STRONG = FontWeightValue(700)
        @JvmField val REGULAR = FontWeightValue(400)
    }
}

data class FontStyleValue(val italic: Boolean)

data class FontFamilyValue(val name: String)
