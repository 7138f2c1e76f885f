// Stand-in for Compose's focus moves: Enter (7) focuses the first focusable target in the node's chain.
package helpers

import focus.FocusTarget

object FocusMoves {
    @JvmStatic
    fun moveFocus(target: FocusTarget, direction: Int, previousArea: Any?): Boolean {
        if (direction != 7) return false
        var next = target.child
        while (next != null) {
            if (next is FocusTarget && next.canFocus) return next.requestFocus()
            next = next.child
        }
        return false
    }
}
