// Stand-in for Compose UI's Dp: a comparable dp value.
package units

data class DpValue(val value: Float) : Comparable<DpValue> {
    override fun compareTo(other: DpValue) = value.compareTo(other.value)
}
