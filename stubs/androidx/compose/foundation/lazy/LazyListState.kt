// Stand-in for Compose foundation's LazyListState: the first visible item and the pixels scrolled past its top;
// app.screen.ScrollController is its shrunk interface.
package androidx.compose.foundation.lazy

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.screen.ScrollController

class LazyListState : ScrollController {
    var firstVisibleItemIndex by mutableStateOf(0)
    var firstVisibleItemScrollOffset by mutableStateOf(0f)
    private var scrolling = 0

    override fun isActive() = scrolling > 0
    override fun position() = firstVisibleItemScrollOffset

    override suspend fun perform(delta: Float) = scroll { firstVisibleItemScrollOffset += delta }

    override suspend fun scrollTo(index: Int) = scroll {
        firstVisibleItemIndex = index
        firstVisibleItemScrollOffset = 0f
    }

    private inline fun scroll(update: () -> Unit) {
        scrolling++
        try { update() } finally { scrolling-- }
    }
}
