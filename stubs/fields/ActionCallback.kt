// Stand-in for a shrunk merged () -> Unit lambda: kind 1 calls the captured click handler.
package fields

class ActionCallback(val onClick: Function0<*>?, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        onClick?.invoke()
    }
}
