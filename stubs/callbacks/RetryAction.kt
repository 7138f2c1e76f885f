// Stand-in for a retry callback, () -> Unit.
package callbacks

fun interface RetryAction {
    fun invoke()
}
