package controller

interface FormController

/** A form whose input can be switched on, optionally taking focus as it is. */
class MutableFormController : FormController {
    var enabled = false
        private set
    var focused = false
        private set

    fun setEnabled(enabled: Boolean, focus: Boolean) {
        this.enabled = enabled
        focused = enabled && focus
    }
}
