// Stand-in for Compose's bring-into-view node (ContentInViewNode, vertical): queued requests, the focused bounds it
// tracks, the scroll offset that brings bounds into the viewport, and the scroll animation's target.
package relocation

import geometry.Bounds
import geometry.Offset
import modifierlocal.LocalKey
import vector.NodeVector
import kotlin.coroutines.Continuation

object ScrollLocals {
    @JvmField
    val inScrollContainer = LocalKey(false)
}

class PendingRequest(val bounds: () -> Bounds?, val continuation: Continuation<Unit>)

class ScrollNode(val enabledCheck: () -> Boolean)

class RelocationNode(val viewportSize: Long) {
    class Requests {
        val items = NodeVector()
    }

    class Animation {
        var targetDelta = 0f
    }

    val requests = Requests()
    val animation = Animation()
    var trackingFocus = false
    var focused: Bounds? = null

    fun focusedBounds(): Bounds? = focused

    // viewportSize packs width (high) and height (low) as ints.
    fun offsetFor(bounds: Bounds, size: Long): Long {
        val height = size.toInt().toFloat()
        val dy = when {
            bounds.top < 0f -> bounds.top
            bounds.bottom > height -> minOf(bounds.bottom - height, bounds.top)
            else -> 0f
        }
        return Offset.pack(0f, dy)
    }

    companion object {
        @JvmStatic
        fun computeDelta(node: RelocationNode): Float {
            val items = node.requests.items
            val bounds = if (items.isNotEmpty()) (items.content[items.size - 1] as PendingRequest).bounds() else if (node.trackingFocus) node.focusedBounds() else null
            return if (bounds == null) 0f else Offset(node.offsetFor(bounds, node.viewportSize)).y
        }
    }
}
