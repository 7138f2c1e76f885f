/*
 * Routes each invocation to one of many composables by kind, casting the single captured target to
 * the type that kind expects. Simple kinds set bit 0 of the captured flags and pass them through
 * ChangedFlags.update. The lazy-item and top-bar kinds first test p2 against the composer's
 * skipping state, and the top-bar kinds derive their own flags by shifting and masking
 * changedFlags. Kind 8 breaks the pattern: p1 is a slot index, p2 a slot value, the target is the
 * composer, and changedFlags is recorded as an index before an ApplyOp is queued. A target of the
 * wrong type for its kind fails with ClassCastException.
 */
package app.dispatch

import androidx.compose.runtime.Composer
import app.badges.Badges
import app.bincache.BinCacheViews
import app.boxwithconstraints.LinkLayoutSpec
import app.content.ContentHost
import app.content.ContentSource
import app.content.FooterSource
import app.delegate.EditProcessor
import app.editor.EditorScreens
import app.fields.FieldSpec
import app.fields.PanelSpec
import app.fields.ScreenState
import app.grid.ItemHolderSlot
import app.grid.ItemScopeRef
import app.grid.Placeholder
import app.header.HeaderHost
import app.holder.ItemHolder
import app.labels.LabelSource
import app.list.ItemSlot
import app.list.LazyItemRef
import app.listitem.ListItemData
import app.listitems.ListItemHost
import app.overlay.OverlaySource
import app.parts.LambdaHostData
import app.range.RangeUtils
import app.resources.DisplaySource
import app.resources.TextSource
import app.runtime.ApplyOp
import app.runtime.ChangedFlags
import app.runtime.RecordingComposer
import app.runtime.RememberedValue
import app.runtime.RestartScope
import app.screens.ScreenContent
import app.screens.ScreenHeader
import app.verification.UiUtils
import app.typography.TextViews
import app.widgets.FormScreens
import app.widgets.HeaderSource
import app.widgets.Spacers
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import kotlin.jvm.internal.Lambda
import message.PayWithLinkText
import payments.bin.BinRangeCache
import ui.compose.lambdas.LambdaComposables

/**
 * Two-argument lambda shared by many call sites; [kind] selects the body.
 *
 * Most bodies re-run a composable for the captured [target] with updated
 * [changedFlags]. Kinds 3 and 4 render a lazy item whose overall index is
 * [changedFlags], and kind 8 visits one slot of the composer held in [target].
 */
class ComposeLambda(
    @JvmField val target: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Returns Unit on every path; p1 and p2 mean composer and changed bits everywhere except in
     * kind 8.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> EditorScreens.EditProcessorScreen(target as EditProcessor, p1 as Composer, ChangedFlags.update(changedFlags or 1))
            1 -> BinCacheViews.BinCacheView(target as BinRangeCache, p1 as Composer, ChangedFlags.update(changedFlags or 1))
            2 -> RangeUtils.RangeContent(target as RangeState, p1 as Composer, ChangedFlags.update(changedFlags or 1))
            3 -> {
                val composer = p1 as Composer
                // Same skip test as in the other guarded kinds: p2 masked with 0xb must equal 2
                // and the composer must be skipping.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as RecordingComposer).isSkipping()) {
                    (composer as RecordingComposer).skipGroup()
                } else {
                    val ref = target as LazyItemRef
                    // Here changedFlags is the overall item index and intervalAt returns the
                    // interval covering it, so index 12 in an interval starting at 10 renders
                    // local item 2.
                    val interval = ref.provider.list.intervalAt(changedFlags)
                    // Index of the item inside its own interval
                    val localIndex = changedFlags - interval.startIndex
                    (interval.content as ItemSlot).content.RenderItem(ref.item, localIndex, composer, 0)
                }
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as RecordingComposer).isSkipping()) {
                    (composer as RecordingComposer).skipGroup()
                } else {
                    val ref = target as ItemScopeRef
                    val interval = ref.source.intervals.intervalAt(changedFlags)
                    // Works like kind 3, but the item argument is always Placeholder.value and the
                    // last argument is 6 rather than 0.
                    val localIndex = changedFlags - interval.startIndex
                    (interval.content as ItemHolderSlot).content.RenderItem(Placeholder.value, localIndex, composer, 6)
                }
            }
            5 -> LambdaComposables.LambdaHost(target as LambdaHostData, p1 as Composer, ChangedFlags.update(changedFlags or 1))
            6 -> PayWithLinkText(target as B.e0_2, p1 as Composer, ChangedFlags.update(changedFlags or 1))
            7 -> FinancialConnectionsSheetActivity.j(
                target as FinancialConnectionsSheetActivity,
                p1 as Composer,
                ChangedFlags.update(changedFlags or 1),
            )
            // Values other than RememberedValue and RestartScope are ignored, and nothing is
            // recorded for them.
            8 -> {
                // Slot visitor: p1 is the slot index, p2 the value stored in it.
                val slotIndex = (p1 as Number).toInt()
                val composer = target as RecordingComposer
                when (p2) {
                    is RememberedValue -> {
                        // Both handled types follow the same order: record changedFlags as the
                        // index, build the ApplyOp, call finishRecord(false), then recordApply.
                        // Only the last ApplyOp argument differs, 0 here and 1 for a RestartScope.
                        composer.changeList.recordIndex(changedFlags)
                        val op = ApplyOp(p2, slotIndex, 0)
                        composer.finishRecord(false)
                        composer.recordApply(op)
                    }
                    is RestartScope -> {
                        // The scope is removed from its owner before owner is cleared, since the
                        // removal needs that reference; a scope with no owner skips the removal.
                        p2.owner?.remove(p2)
                        p2.owner = null
                        p2.anchor = null
                        p2.block = null
                        composer.changeList.recordIndex(changedFlags)
                        val op = ApplyOp(p2, slotIndex, 1)
                        composer.finishRecord(false)
                        composer.recordApply(op)
                    }
                }
            }
            // Kinds 9 and 10 call Content on the target itself, with the flags first and the
            // composer second.
            9 -> (target as ScreenContent).Content(ChangedFlags.update(changedFlags or 1), p1 as Composer)
            10 -> (target as ScreenHeader).Content(ChangedFlags.update(changedFlags or 1), p1 as Composer)
            11 -> android.support.v4.media.session.a_2.b(target as PanelSpec, p1 as Composer, ChangedFlags.update(changedFlags or 1))
            12 -> RangeUtils.RangeBlock(target as FieldSpec, p1 as Composer, ChangedFlags.update(changedFlags or 1))
            13 -> Badges.FormField(target as ScreenState, p1 as Composer, ChangedFlags.update(changedFlags or 1))
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as RecordingComposer).isSkipping()) {
                    (composer as RecordingComposer).skipGroup()
                } else {
                    // Moves bits 22 to 24 of changedFlags into 0x1c00 and adds 0x180, so 0x1C00000
                    // gives 0x1D80.
                    val flags = changedFlags shr 12 and 0x1c00 or 0x180
                    UiUtils.FinancialTopBar(false, 0f, false, target as () -> Unit, composer, flags, 3)
                }
            }
            15 -> ListItemHost.ListItemRow(target as ListItemData, p1 as Composer, ChangedFlags.update(changedFlags or 1))
            16 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as RecordingComposer).isSkipping()) {
                    (composer as RecordingComposer).skipGroup()
                } else {
                    // Same layout as kind 14 but taken from bits 13 to 15: 0xE000 shifted right by
                    // 3 gives 0x1C00, so the result is 0x1D80.
                    val flags = changedFlags shr 3 and 0x1c00 or 0x180
                    UiUtils.FinancialTopBar(false, 0f, false, target as () -> Unit, composer, flags, 3)
                }
            }
            17 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as RecordingComposer).isSkipping()) {
                    (composer as RecordingComposer).skipGroup()
                } else {
                    // Keeps bits 1 to 3 only, so changedFlags 0x7F passes 0xE to TextSource.get.
                    val flags = changedFlags and 0xe
                    TextViews.Label(
                        (target as TextSource).get(flags, composer).toString(), null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                }
            }
            18 -> com.bumptech.glide.e_2.L(target as DisplaySource, p1 as Composer, ChangedFlags.update(changedFlags or 1))
            19 -> RangeUtils.RangeLabel(target as LabelSource, p1 as Composer, ChangedFlags.update(changedFlags or 1))
            20 -> com.bumptech.glide.e_2.g0(target as LinkLayoutSpec, p1 as Composer, ChangedFlags.update(changedFlags or 1))
            21 -> com.bumptech.glide.e_2.k0(target as OverlaySource, p1 as Composer, ChangedFlags.update(changedFlags or 1))
            22 -> HeaderHost.Header(target as HeaderSource, p1 as Composer, ChangedFlags.update(changedFlags or 1))
            // The target may be null here, as the cast is to Int?.
            23 -> Spacers.Spacer(target as Int?, p1 as Composer, ChangedFlags.update(changedFlags or 1))
            24 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as RecordingComposer).isSkipping()) {
                    (composer as RecordingComposer).skipGroup()
                } else {
                    // Moves bits 4 to 6 up to bits 10 to 12: changedFlags 0x70 gives 0x1C00, then
                    // 0x1D80 once 0x180 is added.
                    val flags = changedFlags shl 6 and 0x1c00 or 0x180
                    UiUtils.FinancialTopBar(false, 0f, false, target as () -> Unit, composer, flags, 3)
                }
            }
            25 -> FormScreens.FormScreen(target as ItemHolder, p1 as Composer, ChangedFlags.update(changedFlags or 1))
            26 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as RecordingComposer).isSkipping()) {
                    (composer as RecordingComposer).skipGroup()
                } else {
                    val flags = changedFlags shl 6 and 0x1c00 or 0x180
                    // Differs from kind 24 only in passing true as the third argument.
                    UiUtils.FinancialTopBar(false, 0f, true, target as () -> Unit, composer, flags, 3)
                }
            }
            27 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as RecordingComposer).isSkipping()) {
                    (composer as RecordingComposer).skipGroup()
                } else {
                    // Unlike kinds 24 and 26, 0x180 is not added and the last argument is 7
                    // instead of 3, so changedFlags 0x70 yields just 0x1C00.
                    val flags = changedFlags shl 6 and 0x1c00
                    UiUtils.FinancialTopBar(false, 0f, false, target as () -> Unit, composer, flags, 7)
                }
            }
            // Any kind above 28, or below 0, falls to the else branch and expects a FooterSource
            // target.
            28 -> ContentHost.Content(target as ContentSource, p1 as Composer, ChangedFlags.update(changedFlags or 1))
            else -> ContentHost.Footer(target as FooterSource, p1 as Composer, ChangedFlags.update(changedFlags or 1))
        }
        // Results of the called composables are dropped.
        return Unit
    }
}
