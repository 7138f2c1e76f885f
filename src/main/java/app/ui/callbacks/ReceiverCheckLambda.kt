/*
 * Casts the receiver to the type its kind selects and does nothing else, so the only effect is a
 * ClassCastException when the receiver has the wrong type.
 */
package app.ui.callbacks

import android.view.View
import binding.ViewBindingHolder
import layout.PlacementScope
import semantics.SemanticsNode

// Compose receiver-check lambdas.  Each one only casts its receiver to the
// expected type and returns Unit.
class ReceiverCheckLambda(
    arity: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Unit>(arity), (Any?) -> Unit {
    /**
     * Kinds 0 and 1 both expect a binding holder, and kinds from 4 up expect a View.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> p1 as ViewBindingHolder
            1 -> p1 as ViewBindingHolder
            2 -> p1 as PlacementScope
            3 -> p1 as SemanticsNode
            else -> p1 as View
        }
    }

    /**
     * Shared single-argument instances, one for each kind from 0 to 4.
     */
    companion object {
        @JvmField
        val nullReceiverA = ReceiverCheckLambda(1, 0)

        @JvmField
        val nullReceiverB = ReceiverCheckLambda(1, 1)

        @JvmField
        val layoutReceiver = ReceiverCheckLambda(1, 2)

        @JvmField
        val semanticsReceiver = ReceiverCheckLambda(1, 3)

        @JvmField
        val viewReceiver = ReceiverCheckLambda(1, 4)
    }
}
