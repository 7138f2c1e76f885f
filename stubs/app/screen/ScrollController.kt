// Stand-in for Compose foundation's LazyListState / ScrollableState under shrunk names: scroll by an amount, scroll to an item.
package app.screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Takes a scroll by a float amount (a semantics scrollBy action). */
interface FloatTarget {
    suspend fun perform(delta: Float)
}

/** Scroll position of a list: the first visible item and the pixels scrolled past its top. */
class ScrollController : FloatTarget {
    var index by mutableStateOf(0)
    var offset by mutableStateOf(0f)

    override suspend fun perform(delta: Float) {
        offset += delta
    }

    suspend fun scrollTo(index: Int) {
        this.index = index
        offset = 0f
    }
}
