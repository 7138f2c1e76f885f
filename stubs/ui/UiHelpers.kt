// Stand-in for a shrunk holder: AndroidX core's Preconditions.checkArgumentNonnegative.
package ui

object UiHelpers {
    @JvmStatic
    fun requireNonNegative(value: Int): Int {
        require(value >= 0)
        return value
    }
}
