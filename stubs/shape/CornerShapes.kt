// Stand-in for Compose foundation's RoundedCornerShape(dp) under a shrunk holder.
package shape

data class RoundedCorners(val radius: Float) {
    override fun toString() = "Rounded(${radius}dp)"
}

object CornerShapes {
    @JvmStatic
    fun rounded(radius: Float) = RoundedCorners(radius)
}
