package app.delegate

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Posted view action; kind 0 shows the soft keyboard for [view]. */
class ViewRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }
}
