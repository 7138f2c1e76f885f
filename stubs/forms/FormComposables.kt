// Stand-in for the payments SDK's terms section (decompiled form): the terms text above a button that is
// enabled unless loading.
package forms

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.compose.ui.platform.LocalContext
import resources.DisplayText
import terms.TermsText

object FormComposables {
    @JvmStatic
    fun TermsSection(enabled: Boolean, terms: TermsText, label: DisplayText, loading: Boolean, onClick: () -> Unit,
                     modifier: Modifier, composer: Composer?, changed: Int) {
        val c = composer!!
        c.emit("Column", modifier) {
            if (enabled) c.emit("Text", text = terms.text)
            c.emit("Button", text = label.resolve(c.consume(LocalContext)), setup = { this.enabled = !loading; this.onClick = onClick })
        }
    }
}
