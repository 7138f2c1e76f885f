// Stand-in for Compose's FocusRequester: requestFocus makes this requester the one focus owner.
package androidx.compose.ui.focus

class FocusRequester {
    val hasFocus: Boolean get() = owner === this

    fun requestFocus() {
        owner = this
    }

    fun a() = requestFocus()

    companion object {
        @Volatile
        private var owner: FocusRequester? = null
    }
}
