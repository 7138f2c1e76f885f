package app.delegate

import android.view.View
import android.view.inputmethod.InputMethodManager

/** Posted view action; kind 0 shows the soft keyboard for [view]. */
class ViewRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        val imm = view.context.getSystemService("input_method") as InputMethodManager
        imm.showSoftInput(view, 0)
    }
}
