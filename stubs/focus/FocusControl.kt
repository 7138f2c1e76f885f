// Stand-in for Compose's FocusManager; release clears the focus.
package focus

class FocusControl {
    var hasFocus = true
        private set

    companion object {
        @JvmStatic
        fun release(control: FocusControl) {
            control.hasFocus = false
        }
    }
}
