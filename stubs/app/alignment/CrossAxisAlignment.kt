// Stand-in for Compose's RowColumn CrossAxisAlignment: where a child sits in the free cross-axis space.
package app.alignment

import app.layout.Placeable
import app.unit.LayoutDirection

abstract class CrossAxisAlignment {
    abstract fun align(size: Int, layoutDirection: LayoutDirection, placeable: Placeable): Int

    object Start : CrossAxisAlignment() {
        override fun align(size: Int, layoutDirection: LayoutDirection, placeable: Placeable) =
            if (layoutDirection == LayoutDirection.Ltr) 0 else size
    }

    object Center : CrossAxisAlignment() {
        /**
         * This truncates odd space (3 gives 1), while Compose's centre alignment rounds it (3
         * gives 2).
         */
        override fun align(size: Int, layoutDirection: LayoutDirection, placeable: Placeable) = size / 2
    }

    object End : CrossAxisAlignment() {
        override fun align(size: Int, layoutDirection: LayoutDirection, placeable: Placeable) =
            if (layoutDirection == LayoutDirection.Ltr) size else 0
    }
}
