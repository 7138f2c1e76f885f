package app.bincache

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit
import payments.bin.BinRangeCache

/** The BIN-range cache's view, in decompiled form: shows whether the card ranges are still loading. */
object BinCacheViews {
    @JvmStatic
    fun BinCacheView(cache: BinRangeCache, composer: Composer, changed: Int) {
        composer.emit("BinCacheView", setup = { attrs["loading"] = cache.loadingFlow().value })
    }
}
