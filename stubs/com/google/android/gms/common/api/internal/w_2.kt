// Stand-in for a shrunk helper bag: L = kotlin.lazy, T = FocusTargetNode.requestFocus.
package com.google.android.gms.common.api.internal

import focus.FocusTarget

@Suppress("ClassName")
object w_2 {
    @JvmStatic
    fun <T> L(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun T(target: FocusTarget): Boolean = target.requestFocus()
}
