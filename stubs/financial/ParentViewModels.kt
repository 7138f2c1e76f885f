// Shrunk name of the bank-linking SDK's parentViewModel() (ui.SheetUi).
package financial

import androidx.compose.runtime.Composer

object ParentViewModels {
    @JvmStatic fun activityViewModel(composer: Composer) = ui.SheetUi.parentViewModel()
}
