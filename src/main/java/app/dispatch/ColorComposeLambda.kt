/*
 * Turns one captured color and two captured values into a composable call chosen by kind, each
 * time the lambda is invoked with a composer and a changed-bits number. Kinds 0 and 1 pass
 * everything to a swatch or badge composable, with bit 0 of the captured flags set. The remaining
 * kind tests the changed bits first. If it does not skip, it builds a tint filter from the color,
 * wraps it, and draws the palette inside a group that it ends before returning. Captured values
 * are cast at call time, so a value of the wrong type for its kind fails with ClassCastException.
 */
package app.dispatch

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.badges.Badges
import app.drawing.TextFactory
import app.editor.EditorScreens
import app.graphics.BlendFilterFactory
import app.graphics.ColorConversions
import app.graphics.ColorFilterWrapper
import app.items.ItemContent
import app.layout.Alignments
import app.parts.BadgeStyle
import app.runtime.ChangedFlags
import app.runtime.RecordingComposer
import app.scaling.ScaleModes
import app.swatch.ColorSwatchData
import app.swatch.ColorTools
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda that captures a [color] and two further values; [kind]
 * selects the body:
 *
 *   0 → [EditorScreens.ColorSwatch]
 *   1 → [Badges.ColorBadge]
 *   else → draws the palette swatch tinted with [color], using [content] as
 *          its description and [modifier] as its modifier.
 */
class ColorComposeLambda(
    @JvmField val color: Long,
    @JvmField val content: Any?,
    @JvmField val modifier: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * p1 must be the composer; p2 is read only by the default kind, where it has to be a Number.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Setting bit 0 before ChangedFlags.update means that changedFlags 6 is handed on as
            // 7.
            0 -> EditorScreens.ColorSwatch(
                color,
                content as ColorSwatchData,
                modifier as Modifier,
                p1 as Composer,
                ChangedFlags.update(changedFlags or 1),
            )
            1 -> Badges.ColorBadge(
                color,
                content as BadgeStyle,
                modifier as ItemContent,
                p1 as Composer,
                ChangedFlags.update(changedFlags or 1),
            )
            else -> {
                val composer = p1 as Composer
                // Skips only when both hold: p2 masked with 0xb equals 2, and the composer reports
                // skipping; otherwise the full body runs. A p2 of 2 or 6 passes the mask test, a
                // p2 of 3 does not.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as RecordingComposer).isSkipping()) {
                    (composer as RecordingComposer).skipGroup()
                } else {
                    val palette = Badges.palette()
                    val scaleMode = ScaleModes.standard
                    // The blend-mode filter needs API 29; older devices get a PorterDuff filter.
                    val colorFilter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                        // Both branches start from the same mode number 5, which toPorterDuffMode
                        // converts for the older path.
                        BlendFilterFactory.INSTANCE.create(color, 5)
                    } else {
                        PorterDuffColorFilter(
                            ColorConversions.toArgb(color),
                            ColorConversions.toPorterDuffMode(5),
                        )
                    }
                    val wrappedFilter = ColorFilterWrapper(colorFilter)
                    // Keeps only bits 4 to 6 of the captured flags; the draw call re-masks them
                    // and adds 0x6008, so changedFlags 0x35 gives 0x6030 here and 0x6038 at the
                    // call.
                    val flags = changedFlags and 0x70 or 0x6000
                    val recorder = composer as RecordingComposer
                    // startGroup and the endGroup below must stay paired on this path; the skip
                    // path opens no group.
                    recorder.startGroup(1595907091)
                    val alignment = Alignments.middle
                    TextFactory.draw(
                        ColorTools.prepare(palette, recorder),
                        content as String?,
                        modifier as Modifier,
                        alignment,
                        scaleMode,
                        1.0f,
                        wrappedFilter,
                        recorder,
                        flags and 0x70 or 0x6008,
                        0,
                    )
                    recorder.endGroup(false)
                }
            }
        }
        // Every kind returns Unit; results of the called composables are not passed on.
        return Unit
    }
}
