// Stand-in for a shrunk helper bag: L = kotlin.lazy, T = FocusTargetNode.requestFocus,
// d = Rect(offset, size) (both packed as two floats).
package com.google.android.gms.common.api.internal

import focus.FocusTarget

@Suppress("ClassName")
object w_2 {
    @JvmStatic
    fun <T> L(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun T(target: FocusTarget): Boolean = target.requestFocus()

    @JvmStatic
    fun d(offset: Long, size: Long): geometry.Bounds {
        val o = geometry.Offset(offset)
        val s = geometry.Offset(size)
        return geometry.Bounds(o.x, o.y, o.x + s.x, o.y + s.y)
    }
}
