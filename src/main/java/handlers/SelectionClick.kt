// A wallet tab's click: kind 9 selects Google Pay, 10 selects Link.
package handlers

import selection.GooglePaySelection
import selection.LinkSelection

class SelectionClick(private val kind: Int, private val onItemSelected: (Any?) -> Any?) : () -> Unit {
    override fun invoke() {
        onItemSelected(if (kind == 9) GooglePaySelection else LinkSelection)
    }
}
