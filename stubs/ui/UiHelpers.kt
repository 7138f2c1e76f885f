// Stand-in for a shrunk merged holder: AndroidX core's Preconditions.checkArgumentNonnegative, Modifier.alpha,
// Modifier.composed (decompiled factory, run at once in the composition building the modifier) and the payments
// theme's shapes (theme.Theme.shapes).
package ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object UiHelpers {
    @JvmStatic
    fun requireNonNegative(value: Int): Int {
        require(value >= 0)
        return value
    }

    @JvmStatic
    fun alpha(modifier: Modifier, alpha: Float) = modifier.then(Modifier.Element("alpha", alpha))

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun composed(modifier: Modifier, inspectorInfo: Any?, factory: Function3<*, *, *, *>): Modifier =
        modifier.then((factory as (Modifier, Composer, Int) -> Modifier)(Modifier, currentComposer, 0))

    @JvmStatic
    fun shapeSettings(composer: Composer) = theme.Theme.shapes(composer)
}
