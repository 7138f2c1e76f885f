package app.swatch

/** What a colour swatch is named. */
data class ColorSwatchData(val name: String)
