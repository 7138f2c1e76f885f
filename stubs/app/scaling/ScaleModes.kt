// Stand-in for Compose UI's ContentScale constants (shrunk name).
package app.scaling

object ScaleModes {
    @JvmField val standard = "Fit"
}
