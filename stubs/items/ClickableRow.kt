// Stand-in for a payments-SDK list row that hands out its click action.
package items

open class ClickableRow(private val action: () -> Unit) {
    fun onClick(): () -> Unit = action
}
