// Stand-in for Compose's BackHandler callback: runs the current action while enabled.
package app.backhandler

class OnBackPressedCallback(enabled: Boolean, var onBack: () -> Unit) : androidx.activity.OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = onBack()
}
