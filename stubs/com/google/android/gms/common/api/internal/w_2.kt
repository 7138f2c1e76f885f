// Stand-in for Compose's Rect(offset, size) under a shrunk name (both packed as two floats).
package com.google.android.gms.common.api.internal

import geometry.Bounds
import geometry.PackedOffset

object w_2 {
    @JvmStatic
    fun d(offset: Long, size: Long): Bounds {
        val x = PackedOffset.xOf(offset)
        val y = PackedOffset.yOf(offset)
        return Bounds(x, y, x + PackedOffset.xOf(size), y + PackedOffset.yOf(size))
    }
}
