// Shrunk holder of Compose's composableLambda (o) and composableLambdaInstance (p), and of the payments SDK's option
// group (f) and card-brand-choice check (n).
package sa

import androidx.compose.ui.node.emit
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object a_2 {
    @JvmStatic
    fun o(composer: Composer, key: Int, block: Any) = composableLambda(composer, key, true, block)

    @JvmStatic
    fun p(key: Int, block: Any, tracked: Boolean) = composableLambdaInstance(key, tracked, block)

    /** An option group: a node holding the content. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(state: Any?, modifier: Modifier, color: L.H1_2, content: Y.a_2, composer: Composer, changed: Int, default: Int) {
        composer.emit("OptionGroup", modifier, setup = { attrs["state"] = state }) { content(composer, 0) }
    }

    /** Card-brand choice is wanted when the sheet is eligible, enabled and there is more than one brand. */
    @JvmStatic
    fun n(eligible: Boolean, enabled: Boolean, brands: Int) = eligible && enabled && brands > 1

    /** Dialog(onDismissRequest, properties, content): a node around the content. */
    @JvmStatic
    fun d(onDismiss: qa.a_2, properties: T0.p_2, content: Y.a_2, composer: Composer, changed: Int) {
        composer.emit("Dialog") { content(composer, 0) }
    }
}
