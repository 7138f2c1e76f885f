// Stand-in for AndroidX core's TextViewCompat API-level helpers (Api23Impl/Api24Impl/Api28Impl) and its Oreo
// ActionMode callback wrapper.
package textview

import android.icu.text.DecimalFormatSymbols
import android.text.PrecomputedText
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import java.util.Locale

object TextViewApi23 {
    @JvmStatic
    fun breakStrategy(view: TextView): Int = view.breakStrategy

    @JvmStatic
    fun hyphenationFrequency(view: TextView): Int = view.hyphenationFrequency
}

object TextViewApi24 {
    @JvmStatic
    fun decimalSymbols(locale: Locale): DecimalFormatSymbols = DecimalFormatSymbols.getInstance(locale)
}

object TextViewApi28 {
    @JvmStatic
    fun digitStrings(symbols: DecimalFormatSymbols): Array<String> = symbols.digitStrings

    @JvmStatic
    fun textMetricsParams(view: TextView): PrecomputedText.Params = view.textMetricsParams

    @JvmStatic
    fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
        view.firstBaselineToTopHeight = height
    }
}

class ActionModeCallbackWrapper(val wrappedCallback: ActionMode.Callback, val textView: TextView) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = wrappedCallback.onCreateActionMode(mode, menu)

    /**
     * This only delegates, while the AndroidX wrapper first rebuilds the menu's process-text items
     * here.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = wrappedCallback.onPrepareActionMode(mode, menu)

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = wrappedCallback.onActionItemClicked(mode, item)

    override fun onDestroyActionMode(mode: ActionMode) = wrappedCallback.onDestroyActionMode(mode)
}
