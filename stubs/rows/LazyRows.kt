// Stand-in for Compose foundation's rememberLazyListState and a BoxWithConstraints-shaped lazy row holder: the
// content gets the row's constraints (its maximum width in dp) and adds its items under a LazyRow node.
package rows

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import runtime.ComposerConstants

class RowConstraints(val maxWidth: Float)

object LazyRows {
    // The stand-in host has no measured layout; rows get a phone's width.
    private const val SCREEN_WIDTH = 360f

    @JvmStatic
    fun rememberState(composer: Composer): LazyListState {
        var state = composer.rememberedValue()
        if (state === ComposerConstants.empty) state = LazyListState().also { composer.updateRememberedValue(it) }
        return state as LazyListState
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun lazyRow(modifier: Modifier, contentAlignment: Any?, propagateMinConstraints: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) {
        composer.emit("LazyRow", modifier) { (content as (Any?, Any?, Any?) -> Any?)(RowConstraints(SCREEN_WIDTH), composer, 0) }
    }
}
