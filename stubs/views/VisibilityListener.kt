// Stand-in for a view-visibility callback.
package views

fun interface VisibilityListener {
    fun onVisibilityChanged(visibility: Int)
}
