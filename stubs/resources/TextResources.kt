// Stand-in for the bank-linking SDK's TextResource (Text = textres.TextResource as TextValue, StringId as TextRes) and
// its screen locals (reduced branding, the NavHostController).
package resources

import androidx.compose.runtime.staticCompositionLocalOf
import navigation.NavController

interface TextResource

data class TextRes(val id: Int) : TextResource

typealias TextValue = textres.TextResource

object ScreenLocals {
    @JvmField val reducedBranding = staticCompositionLocalOf { false }
    @JvmField val navController = staticCompositionLocalOf<NavController> { error("CompositionLocal LocalNavHostController not present") }
}
