// The bank-linking top bar's navigation icon: kind 25 is a back arrow that presses the back dispatcher.
package callbacks

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.compose.foundation.clickable

class BackNavigationIcon(private val dispatcher: OnBackPressedDispatcher?, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.emit("IconButton", Modifier.clickable(true) { dispatcher?.onBackPressed() }) { composer.emit("Icon", text = "Back") }
    }
}
