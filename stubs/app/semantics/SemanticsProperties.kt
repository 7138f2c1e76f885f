// Stand-in for Compose's SemanticsProperties.PaneTitle (setValue as a delegated receiver property) and the
// property table and dismiss action that MultiCaseLambda reads (SemanticsKeys); values land in C0.j_2.
package app.semantics

import C0.SemanticsPropertyKey
import kotlin.reflect.KProperty

object SemanticsProperties {
    @JvmField
    val PaneTitle = PaneTitleKey()

    class PaneTitleKey {
        val key = SemanticsPropertyKey<String>("PaneTitle")

        fun setValue(receiver: SemanticsNode, property: KProperty<*>, value: String) = (receiver as C0.j_2).h(key, value)
    }
}

object SemanticsKeys {
    @JvmField
    val properties: Array<KProperty<*>> = C0.t_2.a

    @JvmField
    val Dismiss = SemanticsPropertyKey<C0.a_2>("Dismiss")

    // Like Compose's dismiss(action = ...): an unlabelled action.
    @JvmStatic
    fun dismiss(receiver: SemanticsNode, action: Function0<Boolean>) = (receiver as C0.j_2).h(Dismiss, C0.a_2(null, action))
}
