// Shrunk names of the bank-linking SDK's FinancialConnectionsScaffold (elements.ScreenScaffold) and BackHandler.
package helpers

import androidx.compose.runtime.Composer

object Scaffolds {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun pane(topBar: Any, content: Any, composer: Composer, changed: Int) =
        elements.ScreenScaffold.show({ (topBar as (Any?, Any?) -> Any?)(composer, 0) }, { (content as (Any?, Any?) -> Any?)(composer, 0) })

    /**
     * The defaults mask is dropped; only enabled, onBack, composer and changed are passed on.
     */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        com.google.android.gms.common.api.internal.w_2.a(enabled, onBack, composer, changed)
}
