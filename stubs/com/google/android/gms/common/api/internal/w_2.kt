// Stand-in for a shrunk helper bag: L = kotlin.lazy, T = FocusTargetNode.requestFocus, d = Rect(offset, size).
package com.google.android.gms.common.api.internal

import focus.FocusTarget
import geometry.Bounds
import geometry.PackedOffset

@Suppress("ClassName")
object w_2 {
    @JvmStatic
    fun <T> L(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun T(target: FocusTarget): Boolean = target.requestFocus()

    /** Rect(offset, size), both packed as two floats. */
    @JvmStatic
    fun d(offset: Long, size: Long): Bounds {
        val x = PackedOffset.xOf(offset)
        val y = PackedOffset.yOf(offset)
        return Bounds(x, y, x + PackedOffset.xOf(size), y + PackedOffset.yOf(size))
    }
}
