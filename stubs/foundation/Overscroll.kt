// Stand-in for Compose foundation's overscroll (OverscrollEffect, NoOpOverscrollEffect, the Android edge-effect
// overscroll and its configuration local) and the API-31 / glow EdgeEffects.
package foundation

import android.content.Context
import android.util.AttributeSet
import android.widget.EdgeEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

interface OverscrollHandle

object NoOverscroll : OverscrollHandle

data class OverscrollSettings(val glowColor: Long)

/**
 * Holds only top and bottom glow effects on every API level, while Compose's Android overscroll
 * keeps all four edges and stretches from API 31.
 */
class AndroidOverscroll(val context: Context, val settings: OverscrollSettings) : OverscrollHandle {
    val topEffect = GlowEdgeEffect(context)
    val bottomEffect = GlowEdgeEffect(context)
}

object OverscrollLocals {
    @JvmField val settings = staticCompositionLocalOf<OverscrollSettings?> { OverscrollSettings(0xff666666L shl 32) }
}

object OverscrollModifiers {
    @JvmField val clip: Modifier = Modifier.Element("clipScrollableContainer")
}

/** EdgeEffect's API-31 members. */
object EdgeEffectApi31 {
    @JvmStatic fun create(context: Context, attrs: AttributeSet?) = EdgeEffect(context, attrs)
    @JvmStatic fun distance(effect: EdgeEffect) = effect.distance
    @JvmStatic fun pull(effect: EdgeEffect, deltaDistance: Float, displacement: Float) = effect.onPullDistance(deltaDistance, displacement)
}

class GlowEdgeEffect(context: Context) : EdgeEffect(context)
