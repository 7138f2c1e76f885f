// The semantics block of a saved payment-method tab: selected, and the label as its text.
package material

import C0.SemanticsPropertyKey
import C0.j_2

class SelectionSemantics(private val kind: Int, private val label: String, private val isSelected: Boolean) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        (receiver as j_2).h(Selected, isSelected)
        receiver.h(Text, label)
        return Unit
    }

    companion object {
        val Selected = SemanticsPropertyKey<Boolean>("selected")
        val Text = SemanticsPropertyKey<String>("semanticsText")
    }
}
