/*
 * Static helpers and Compose UI for an email code step-up screen and a payment option row live in
 * the companion of an abstract class that only declares accessors for settings, schemas, stores
 * and tasks. LinkStepUpVerificationScreen builds its view model and passes state to StepUpContent,
 * while StepUpLoadedBody stacks title, description, code input and EmailRow. buildOptionsState
 * yields the items and selected index that PaymentOptionItem routes to one of four option
 * composables. Other helpers parse JSON Web Key fields, encode base64url without branches and keep
 * an analytics session id. Composables must balance every group start and end on each branch.
 */
package app.verification

import analytics.ActiveSession
import analytics.ReusedSession
import analytics.SessionCloseable
import analytics.SessionState
import android.content.Context
import android.graphics.Color
import android.os.BaseBundle
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.EdgeEffect
import androidx.activity.ComponentActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.FocusManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.paymentchoice.BoundMethodReference
import app.program.R
import animation.DecaySpec
import backpress.DispatcherOwners
import callbacks.BackNavigationIcon
import callbacks.EmailRowRestart
import callbacks.PaymentMethodsRowRestart
import callbacks.TextRestart
import callbacks.TopBarSlot
import codeinput.CodeInputs
import colors.ColorMath
import com.google.android.gms.common.api.internal.w_2
import com.google.android.gms.common.api.rememberAnimationState
import com.google.android.gms.common.api.withFocusedState
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationViewModel
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel
import compat.ContextColors
import composition.ComposableBlock
import config.Settings
import crypto.JoseAlgorithm
import errors.ApiError
import events.EventFlowBlock
import events.EventSource
import financial.ParentViewModels
import flows.CallbackFlowBuilder
import foundation.AndroidOverscroll
import foundation.EdgeEffectApi31
import foundation.GlowEdgeEffect
import foundation.NoOverscroll
import foundation.OverscrollHandle
import foundation.OverscrollLocals
import foundation.OverscrollModifiers
import foundation.OverscrollSettings
import gestures.FlingBehavior
import groupkit.FlingDefaults
import groupkit.LayoutGroupKit
import groups.NodeHashes
import handlers.SelectionClick
import helpers.AttrResolver
import helpers.CertChains
import helpers.HostLookup
import helpers.Scaffolds
import images.ImageLoader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.nio.file.Files
import java.text.ParseException
import java.util.Collections
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.UUID
import jwk.KeyKind
import jwk.KeyOp
import jwk.KeyPurpose
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.HorizontalArrangement
import layout.LayoutGroups
import layout.RowPolicies
import layout.SpacedArrangement
import layoutnodes.Materializers
import lists.ListScrollState
import lists.OptionsRowRestart
import material.AppBars
import material.ElevationDefaults
import material.MaterialColors
import material.ProgressIndicators
import material.SelectionSemantics
import mavericks.ActivityViewModelContext
import mavericks.AsyncFail
import mavericks.AsyncLoading
import mavericks.AsyncValue
import mavericks.FragmentViewModelContext
import mavericks.MavericksModel
import mavericks.ViewModelContext
import mavericks.ViewModelProviders
import message.RecomposeLambda
import model.PaymentMethod
import navigation.NavController
import options.AddCardItem
import options.DisplayableSavedMethod
import options.GooglePayItem
import options.LinkItem
import options.OptionItem
import options.OptionsState
import options.SavedMethodItem
import optionsui.AddCardRestart
import optionsui.EditState
import optionsui.OptionTabs
import optionsui.OptionWhenMappings
import optionsui.OptionsRowContent
import optionsui.PaymentMethodsRowContent
import optionsui.PaymentOptionRestart
import optionsui.SavedMethodAction
import optionsui.SavedMethodRestart
import optionsui.ScrollToSelectedEffect
import optionsui.WalletOptionRestart
import platform.AndroidLocals
import platform.InspectionLocals
import platform.KeyboardLocals
import platform.TestTags
import platform.UiLocals
import providers.HandleProvider
import resources.ScreenLocals
import resources.TextRes
import resources.TextResource
import resources.TextValue
import rows.LazyRows
import runtime.CloseActionLambda
import runtime.ComposerConstants
import runtime.Effects
import runtime.RuntimeComposer
import runtime.SkippableUpdater
import schema.SchemaDescriptor
import screens.StepUpBodyLambda
import screens.StepUpContentRestart
import screens.ThemedContentLambda
import selection.ExternalSelection
import selection.GooglePaySelection
import selection.LinkSelection
import selection.NewSelection
import selection.SavedSelection
import selection.Selection
import semantics.SemanticsModifiers
import spacing.Spacers
import splines.SplineDecay
import steps.StepUpBodyRestart
import storage.EntryStore
import storage.IndexStore
import storage.LogStore
import storage.QueueStore
import storage.SchemaBinding
import storage.SchemaHandle
import storage.SchemaReader
import text.SpanStyling
import text.TextStyling
import theme.StripeThemes
import theme.ThemeColors
import theme.ThemeDefaults
import theme.ThemeShapes
import themes.FinancialColors
import themes.FinancialTypography
import themes.ThemeLocals
import topbar.SpanTag
import topbar.TopBarLogos
import topbar.TopBarRestart
import tracking.SessionTracker
import tree.TreeNode
import ui.Alignments
import ui.SharedHelpers
import uinodes.UiNodes
import work.TaskCallback

/**
 * No member here has a body; a subclass supplies schema access, the entry, index, log and queue
 * stores, readiness, named task scheduling and node handling. The companion helpers are static and
 * touch none of these members.
 */
abstract class UiUtils {

    abstract fun resolveNode(node: TreeNode): Any?

    abstract fun settings(): Settings

    abstract fun readerFor(schema: SchemaDescriptor): SchemaReader

    abstract fun handleFor(schema: SchemaDescriptor): SchemaHandle

    /**
     * Besides the descriptor this needs a SchemaHandle, the type handleFor returns for a
     * descriptor.
     */
    abstract fun bindingFor(schema: SchemaDescriptor, handle: SchemaHandle): SchemaBinding

    abstract fun entryStore(): EntryStore

    abstract fun indexStore(): IndexStore

    abstract fun logStore(): LogStore

    abstract fun queueStore(): QueueStore

    abstract fun isReady(): Boolean

    /**
     * submit hands back a nullable result for the named task, while post returns nothing, so only
     * submit lets the caller keep something tied to the task.
     */
    abstract fun submit(name: String, callback: TaskCallback): Any?

    abstract fun post(name: String, task: Runnable)

    /**
     * begin and finish are declared as a pair without arguments; nothing in this class enforces
     * that they are called in that order.
     */
    abstract fun begin()

    abstract fun finish()

    abstract fun acceptsNode(node: TreeNode): Boolean

    /**
     * Every field here is a static mutable shared by all callers in the process; no code below
     * guards them with a lock.
     */
    companion object {
        /**
         * Each nullable slot has a Boolean partner whose name ends in Fetched; a null slot alone
         * cannot show whether a lookup has already happened, which the partner can record.
         */
        @JvmField
        var cachedField: Field? = null

        @JvmField
        var cachedFieldFetched: Boolean = false

        @JvmField
        var cachedClass: Class<*>? = null

        @JvmField
        var cachedClassFetched: Boolean = false

        @JvmField
        var secondCachedField: Field? = null

        @JvmField
        var secondCachedFieldFetched: Boolean = false

        @JvmField
        var thirdCachedField: Field? = null

        @JvmField
        var thirdCachedFieldFetched: Boolean = false

        const val NO_FLAGS = 0

        /**
         * attachAnalyticsSession sets this once it has put a session id into SessionTracker; while
         * it is true, a view model without a saved session gets ReusedSession instead of a fresh
         * id. Nothing in this file resets it, so it holds for the rest of the process.
         */
        @JvmField
        var sessionIdAssigned: Boolean = false

        /**
         * Acts as the get step of a single element context: an element is a context holding only
         * itself, so it is returned only for its own key and null for any other.
         */
        @JvmStatic
        fun elementIfKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            return if (element.key != key) null else element
        }

        /**
         * The attribute is looked up in the context theme. A non-zero resourceId means the
         * attribute refers to a color resource, which is then loaded; zero means data already
         * holds the color int. An unresolved attribute gives null and so defaultColor, for example
         * an attribute missing from the theme returns the passed default unchanged.
         */
        @JvmStatic
        fun resolveThemeColor(context: Context, attr: Int, defaultColor: Int): Int {
            val value = AttrResolver.resolve(context, attr)
            val color: Int?
            if (value != null) {
                val resourceId = value.resourceId
                color = if (resourceId != 0) ContextColors.getColor(context, resourceId) else value.data
            } else {
                color = null
            }
            return color ?: defaultColor
        }

        /**
         * Same resourceId versus data choice as resolveThemeColor, but with no fallback:
         * resolveOrThrow receives the view's canonical class name, and an unresolved attribute
         * ends in whatever that call throws.
         */
        @JvmStatic
        fun resolveViewColor(view: View, attr: Int): Int {
            val context = view.context
            val value = AttrResolver.resolveOrThrow(attr, view.context, view.javaClass.canonicalName)
            val resourceId = value.resourceId
            return if (resourceId != 0) ContextColors.getColor(context, resourceId) else value.data
        }

        @JvmStatic
        fun edgeEffectDistance(effect: EdgeEffect): Float {
            // The distance query exists only from API level S (31); earlier releases always get 0,
            // so a caller sees no accumulated stretch there.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) EdgeEffectApi31.distance(effect) else 0.0f
        }

        @JvmStatic
        fun cappedElevation(scrollPosition: ScrollState): Float {
            // The scroll offset in pixels is used directly as a dp amount, without density
            // conversion, and capped at maxElevation. An offset of 0 gives 0 and any offset above
            // maxElevation's value gives that maximum, so elevation grows over the first pixels of
            // scrolling and then stays flat.
            val offset = scrollPosition.value.toFloat()
            val current = units.DpValue(offset)
            val limit = ElevationDefaults.maxElevation
            val maximum = units.DpValue(limit)
            return (if (current.compareTo(maximum) > 0) maximum else current).value
        }

        // Last element of the progression from start towards end with the given step.
        @JvmStatic
        fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            // Returns end itself when end lies on the progression, otherwise the nearest member
            // before it. For step 3 from 0 to 10: endRem 1, startRem 0, diff 1, so 9 (0, 3, 6, 9);
            // from 1 to 10 the remainders match and 10 is kept. When start is not before end (or
            // not after it for a negative step) the progression is empty and end is returned
            // untouched; step 0 throws.
            var last = end
            if (step > 0) {
                if (start < last) {
                    val endMod = last % step
                    // Kotlin's % keeps the sign of the dividend, so -7 % 3 is -1; adding step
                    // turns it into the true modulo 2, which keeps diff between 0 and step - 1.
                    val endRem = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val diff = (endRem - (if (startMod < 0) startMod + step else startMod)) % step
                    last -= if (diff < 0) diff + step else diff
                }
            } else {
                // Here step is at most 0, so this test only holds for exactly 0.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // Mirror of the positive case with the step negated: from 10 down to 1 by -3 both
                // remainders mod 3 are 1, diff is 0 and 1 is kept (10, 7, 4, 1); from 10 down to 0
                // by -3 diff is 1 and the last element becomes 1.
                if (start > last) {
                    val negatedStep = -step
                    val startMod = start % negatedStep
                    val startRem = if (startMod < 0) startMod + negatedStep else startMod
                    val endMod = last % negatedStep
                    val diff = (startRem - (if (endMod < 0) endMod + negatedStep else endMod)) % negatedStep
                    last += if (diff < 0) diff + negatedStep else diff
                }
            }
            return last
        }

        @JvmStatic
        fun isAcceptedStatus(error: Throwable): Boolean {
            // Only an ApiError whose statusCode is exactly 202 qualifies; any other Throwable, or
            // an ApiError with a null status, gives false.
            val statusCode = (error as? ApiError)?.statusCode
            return statusCode != null && statusCode == 202
        }

        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // The int 0, fully transparent black, is rejected before luminance is computed;
            // otherwise luminance must exceed 0.5, so a color at exactly 0.5 is not light.
            return color != 0 && ColorMath.luminance(color) > 0.5
        }

        @JvmStatic
        fun blendColors(fraction: Float, baseColor: Int, overlayColor: Int): Int {
            // The overlay keeps its RGB but its alpha is scaled by fraction before compositing
            // over baseColor: an overlay alpha of 200 with fraction 0.5 becomes Math.round(100.0)
            // = 100, and fraction 0 gives alpha 0.
            return ColorMath.composite(ColorMath.withAlpha(overlayColor, Math.round(Color.alpha(overlayColor) * fraction)), baseColor)
        }

        @JvmStatic
        fun minusKeyIfMatches(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            // Acts as minusKey for a single element: removing its own key leaves the empty
            // context, and any other key leaves the element as it is.
            return if (element.key == key) EmptyCoroutineContext else element
        }

        @JvmStatic
        fun pullEdgeEffect(effect: EdgeEffect, deltaDistance: Float) {
            // From API 31 the pull goes through EdgeEffectApi31 and the method returns at once, so
            // onPull is not called as well. Both paths pass a displacement of 0, applying the pull
            // at the starting side of the edge.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                EdgeEffectApi31.pull(effect, deltaDistance, 0.0f)
                return
            }
            effect.onPull(deltaDistance, 0.0f)
        }

        @JvmStatic
        fun rememberOverscroll(composer: Composer): OverscrollHandle {
            // Reads the Android context and the overscroll settings local. With no settings it
            // returns the shared NoOverscroll; otherwise it keeps one AndroidOverscroll in the
            // composition slot and builds a new one only when the context or the settings object
            // is reported changed.
            val composerImpl = composer as RuntimeComposer
            composerImpl.startReplaceableGroup(1809802212)
            val clipModifier: Modifier = OverscrollModifiers.clip
            composerImpl.startReplaceableGroup(-81138291)
            val context = composerImpl.consume(AndroidLocals.context) as Context
            val settings = composerImpl.consume(OverscrollLocals.settings) as OverscrollSettings?
            val overscroll: OverscrollHandle
            if (settings != null) {
                composerImpl.startReplaceableGroup(511388516)
                val invalid = composerImpl.changed(context) or composerImpl.changed(settings)
                var remembered = composerImpl.rememberedValue()
                // ComposerConstants.empty marks a slot that was never written, so the first
                // composition always builds the instance even when neither key changed.
                if (invalid || remembered === ComposerConstants.empty) {
                    remembered = AndroidOverscroll(context, settings)
                    composerImpl.updateRememberedValue(remembered)
                }
                // Closes only the group opened inside the settings branch; the two ends after the
                // if close the outer groups on both branches, keeping starts and ends balanced.
                composerImpl.end(false)
                overscroll = remembered as OverscrollHandle
            } else {
                overscroll = NoOverscroll
            }
            composerImpl.end(false)
            composerImpl.end(false)
            return overscroll
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun parseAlgorithm(map: Map<String, Any?>): JoseAlgorithm? {
            // The alg member is fetched from the map; null means no algorithm and is returned as
            // null, and any other string is wrapped in a JoseAlgorithm.
            val name = w_2.C("alg", map)
            return if (name == null) null else JoseAlgorithm(name)
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun parseKeyOperations(map: Map<String, Any?>): LinkedHashSet<KeyOp>? {
            // An absent key_ops gives null, while an empty list gives an empty set, so callers can
            // tell the two apart. Null entries are skipped, every other entry must equal some
            // KeyOp identifier or a ParseException at offset 0 is thrown, and the LinkedHashSet
            // keeps first-seen order while dropping repeats, so an operation named twice is stored
            // once.
            val values = w_2.D("key_ops", map)
            var operations: LinkedHashSet<KeyOp>? = null
            if (values != null) {
                operations = LinkedHashSet()
                for (value in values as List<String?>) {
                    if (value == null) {
                        continue
                    }
                    val allOperations = KeyOp.values()
                    var operation: KeyOp? = null
                    // Linear search over every KeyOp constant for each list entry; the match is an
                    // exact, case-sensitive string comparison.
                    for (candidate in allOperations) {
                        if (value == candidate.identifier) {
                            operation = candidate
                            break
                        }
                    }
                    if (operation == null) {
                        throw ParseException("Invalid JWK operation: " + value, 0)
                    }
                    operations.add(operation)
                }
            }
            return operations
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun parseKeyType(map: Map<String, Any?>): KeyKind {
            try {
                // KeyKind.parse signals a bad kty with IllegalArgumentException; it is rethrown as
                // a ParseException with the same message at offset 0, so callers of these parsers
                // handle one exception type.
                return KeyKind.parse(w_2.C("kty", map))
            } catch (e: IllegalArgumentException) {
                throw ParseException(e.message, 0)
            }
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun parseKeyUse(map: Map<String, Any?>): KeyPurpose? {
            // No use member gives null. A value equal to the SIGNATURE or ENCRYPTION identifier
            // returns that shared constant, compared exactly and case-sensitively; any other
            // non-blank value becomes a new KeyPurpose, so custom uses are kept. A value of only
            // spaces is refused with a ParseException.
            val value = w_2.C("use", map)
            var purpose: KeyPurpose?
            if (value == null) {
                purpose = null
            } else {
                purpose = KeyPurpose.SIGNATURE
                if (value != purpose.identifier) {
                    purpose = KeyPurpose.ENCRYPTION
                    if (value != purpose.identifier) {
                        // Reached only for values matching neither constant; trim means a value
                        // such as three spaces counts as blank.
                        if (value.trim().isEmpty()) {
                            throw ParseException("JWK use value must not be empty or blank", 0)
                        }
                        purpose = KeyPurpose(value)
                    }
                }
            }
            return purpose
        }

        @JvmStatic
        fun AddCardOption(width: Float, isEnabled: Boolean, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
            // Draws the add-new tile: never selected, EditState.None, with an icon picked for a
            // bright or dark surface. Each of the four parameters owns a three-bit slot in
            // changed; when the caller left a slot at 0 the composer compares the argument with
            // the last one and writes 4 for changed or 2 for unchanged, shifted into that slot.
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(-1031416232)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changedFloat(width)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changedBoolean(isEnabled)) 32 else 16
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(onClick)) 256 else 128
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (composerImpl.changed(modifier)) 2048 else 1024
            }
            // 1170 is 2 + 16 + 128 + 1024, the unchanged marker in all four slots, so the body is
            // skipped only when every argument is reported unchanged and the composer allows
            // skipping.
            if ((dirty and 0x16db) == 1170 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // Brightness of the current theme surface picks the icon, so the tile switches
                // drawable when the theme surface changes.
                val iconRes = if (StripeThemes.isBright(StripeThemes.themeColors(composerImpl).surface)) {
                    R.drawable.ic_add_new_bright_surface
                } else {
                    R.drawable.ic_add_new_dark_surface
                }
                val editState = EditState.None
                val title = android.support.v4.media.session.a_2.L(R.string.stripe_add_new_payment_method, composerImpl)
                val description = android.support.v4.media.session.a_2.L(R.string.stripe_add_new_payment_method_description, composerImpl)
                val shifted = dirty shl 6
                // The first flag word keeps width's slot, moves isEnabled's slot from bits 0x70 to
                // 0x1c00 and modifier's from 0x1c00 to 0x70000 through the six-bit shift, and
                // onClick's slot moves twelve bits into the second word at 0x380000, each landing
                // on the slot of that argument's position in the optionTab call.
                OptionTabs.optionTab(
                    width, false, editState, isEnabled, iconRes, modifier, null, null, title, null, description, false, null, null,
                    null, null, onClick, composerImpl,
                    (dirty and 0xe) or 0x1b0 or (shifted and 0x1c00) or (shifted and 0x70000), (dirty shl 12) and 0x380000, 64192
                )
            }
            // When a scope is returned, its restart block captures the original arguments and the
            // caller's changed word, not dirty, so a later recomposition of just this function
            // starts from the same information.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AddCardRestart(width, isEnabled, onClick, modifier, changed)
            }
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun parseCertChain(map: Map<String, Any?>): LinkedList<*>? {
            // The x5c member is read as a List and turned into an encoded list; an empty chain is
            // reported as null, so callers never receive an empty list from here.
            val chain = CertChains.toEncodedList(w_2.u(map, "x5c", List::class.java) as List<*>?)
            return if (chain != null && chain.isEmpty()) null else chain
        }

        @JvmStatic
        fun VerificationDescription(email: String, composer: Composer, changed: Int) {
            // Shows the description string formatted with the email, in body style and default
            // text color; any part the string tags with SpanTag.BOLD is drawn with the emphasized
            // body style in the same color.
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(1291741597)
            // A caller slot of 0 makes the composer compare the email; masking the result with 0xb
            // leaves 2 only when the email is unchanged, and only then, with the composer
            // skipping, is the text left as it was.
            if (((if ((changed and 0xe) == 0) (if (composerImpl.changed(email)) 4 else 2) or changed else changed) and 0xb) == 2 &&
                composerImpl.isSkipping()
            ) {
                composerImpl.skipToGroupEnd()
            } else {
                val text = TextValue(
                    android.support.v4.media.session.a_2.M(
                        R.string.stripe_link_stepup_verification_desc, arrayOf<Any?>(email), composerImpl
                    )
                )
                val style = TextStyling.copyDefault(
                    SharedHelpers.typography(composerImpl).body, SharedHelpers.colors(composerImpl).textDefault, 0L, null, null, 0L,
                    null, null, 0L, null, null, 16777214
                )
                val boldTag = SpanTag.BOLD
                val emphasized = SharedHelpers.typography(composerImpl).bodyEmphasized
                val textColor = SharedHelpers.colors(composerImpl).textDefault
                val boldStyle = SpanStyling.copyDefault(emphasized.spanStyle, textColor, 65534)
                val spanStyles = mapOf(Pair(boldTag, boldStyle))
                SharedHelpers.annotatedText(text, NoOpClicks.forDescription, style, null, spanStyles, 0, 0, composerImpl, 56, 104)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TextRestart(email, changed, 4)
            }
        }

        @JvmStatic
        fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            // Combining is left entirely to SharedHelpers.combineContexts, with the element passed
            // first.
            return SharedHelpers.combineContexts(element, context)
        }

        @JvmStatic
        fun EmailRow(email: String, isResending: Boolean, onClickableTextClick: BoundMethodReference, composer: Composer, changed: Int) {
            // Lays out a row with 8 spacing: the email, a bullet and the resend code link, each
            // drawn as annotated text, plus a spinner while isResending. The email part alone gets
            // weight 1, so it takes the width left over after the bullet and link, which keep
            // their natural size.
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(-642205035)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changed(email)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changedBoolean(isResending)) 32 else 16
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(onClickableTextClick)) 256 else 128
            }
            // 146 is 2 + 16 + 128, the unchanged marker in all three slots.
            if ((dirty and 0x2db) == 146 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val start: HorizontalArrangement = Arrangements.start
                val spacing = SpacedArrangement(8f)
                val alignment = Alignments.rowAlignment
                composerImpl.startReplaceableGroup(693286680)
                val baseModifier = Modifier
                val measureRule = RowPolicies.rowMeasurePolicy(spacing, alignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocals()
                val factory = UiNodes.factory
                val content = Materializers.materializerOf(baseModifier)
                // On first insertion a new layout node is created from the factory; on later
                // passes the existing node is reused, and the measure rule and locals are then
                // applied to it either way.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Effects.applyNodeProperty(composerImpl, measureRule, UiNodes.setMeasureRule)
                Effects.applyNodeProperty(composerImpl, locals, UiNodes.setLocals)
                val setKeyHash = UiNodes.setKeyHash
                // The key hash is written only on insertion or when it differs from the remembered
                // one, so an unchanged row does not rewrite it on every pass.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeHashes.updateHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                LayoutGroupKit.materialize(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                composerImpl.startReplaceableGroup(-2140341233)
                val emailText = TextValue(email)
                val emailWeight: Float? = 1.0f
                val separatorText = TextValue("\u2022")
                val resendText = TextRes(R.string.stripe_link_stepup_verification_resend_code)
                val parts: List<Pair<Any, Any?>> = listOf(
                    Pair(emailText, emailWeight),
                    Pair(separatorText, null),
                    Pair(resendText, null)
                )
                // Each part reads its text and optional weight, and all share the caption style,
                // the clickable span style and onClickableTextClick, so a click span in any of the
                // three texts reaches the same handler.
                for (part in parts) {
                    val label = part.first as TextResource
                    val weight = part.second as Float?
                    val partModifier: Modifier
                    if (weight != null) {
                        // Weights must be strictly positive; the only weight set here is 1.0, so
                        // this check passes for these parts.
                        if (!(weight > 0.0)) {
                            throw IllegalArgumentException("invalid weight " + weight + "; must be greater than zero")
                        }
                        partModifier = LayoutWeightElement(weight, false)
                    } else {
                        partModifier = baseModifier
                    }
                    val style = TextStyling.copyDefault(
                        SharedHelpers.typography(composerImpl).caption, SharedHelpers.colors(composerImpl).textDefault, 0L, null, null,
                        0L, null, null, 0L, null, null, 16777214
                    )
                    val clickableTag = SpanTag.CLICKABLE
                    val emphasized = SharedHelpers.typography(composerImpl).captionEmphasized
                    val linkColor: Long
                    // Each color branch opens its own group key so the composer keeps the two
                    // lookups apart when isResending flips, and the single end after the if closes
                    // whichever one opened. While resending the link takes the default text color
                    // instead of the accent.
                    if (isResending) {
                        composerImpl.startReplaceableGroup(-1059315515)
                        linkColor = SharedHelpers.colors(composerImpl).textDefault
                    } else {
                        composerImpl.startReplaceableGroup(-1059315489)
                        linkColor = SharedHelpers.colors(composerImpl).textAccent
                    }
                    composerImpl.end(false)
                    val linkStyle = SpanStyling.copyDefault(emphasized.spanStyle, linkColor, 65534)
                    // onClickableTextClick's slot moves from 0x380 in dirty to 0x70 here through
                    // the three-bit shift, matching its second position in annotatedText.
                    SharedHelpers.annotatedText(
                        label, onClickableTextClick, style, partModifier, mapOf(Pair(clickableTag, linkStyle)), 1, 2, composerImpl,
                        ((dirty shr 3) and 0x70) or 0x1b0000, 0
                    )
                }
                composerImpl.end(false)
                composerImpl.startReplaceableGroup(619475865)
                // The circular indicator, built with 12f and the financial theme's spinner color,
                // follows the three text parts and exists only while resending.
                if (isResending) {
                    val indicatorModifier = androidx.compose.foundation.layout.c_2.m(baseModifier, 12f)
                    composerImpl.startReplaceableGroup(-2124194779)
                    val colors = composerImpl.consume(ThemeLocals.colors) as FinancialColors
                    composerImpl.end(false)
                    ProgressIndicators.circularIndicator(indicatorModifier, colors.spinner, 1f, 0L, 0, composerImpl, 390, 24)
                }
                // Closes the row node and its groups; the bare end after it closes the outer
                // replaceable group opened before the measure rule.
                LayoutGroupKit.endGroups(composerImpl, false, false, true, false)
                composerImpl.end(false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = EmailRowRestart(email, isResending, onClickableTextClick, changed, 8)
            }
        }

        @JvmStatic
        fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            // Nulls the half-open range from fromIndex up to but not including toIndex: clearing
            // (2, 5) empties indices 2, 3 and 4. When fromIndex is not below toIndex nothing
            // happens; an index outside the array throws ArrayIndexOutOfBoundsException at the
            // first bad write.
            var index = fromIndex
            while (index < toIndex) {
                array[index] = null
                index++
            }
        }

        @JvmStatic
        fun FinancialTopBar(
            reducedBranding: Boolean,
            elevation: Float,
            allowBackNavigation: Boolean,
            onCloseClick: () -> Unit,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // Top app bar with a full or reduced logo, a close action, and a back icon only when
            // the NavController has a previous entry and back navigation is allowed. Bits 1, 2 and
            // 4 of defaults mark reducedBranding, elevation and allowBackNavigation as not
            // supplied; their defaults are the ScreenLocals reducedBranding value, elevation 0 and
            // back navigation allowed.
            var reduced = reducedBranding
            var currentElevation = elevation
            var allowBack = allowBackNavigation
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(-1942829731)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                val flag: Int
                // A defaulted reducedBranding is never compared: its slot gets 2 even when the
                // passed value changed, because the real value is read from ScreenLocals later.
                if ((defaults and 1) == 0 && composerImpl.changedBoolean(reduced)) {
                    flag = 4
                } else {
                    flag = 2
                }
                dirty = flag or changed
            } else {
                dirty = changed
            }
            val elevationDefault = defaults and 2
            // A defaulted elevation or allowBackNavigation has its slot forced to both marker bits
            // (0x30, 0x180), so the passed value is ignored for skipping.
            if (elevationDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changedFloat(currentElevation)) 32 else 16
            }
            val backDefault = defaults and 4
            if (backDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or if (composerImpl.changedBoolean(allowBack)) 256 else 128
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(onCloseClick)) 2048 else 1024
            }
            if ((dirty and 0x16db) == 1170 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startDefaults()
                // When bit 1 of changed is set and the composer reports its defaults still valid,
                // the defaults group is skipped and the passed values kept; otherwise every
                // flagged parameter gets its default here, and a defaulted reducedBranding also
                // clears its slot in dirty.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 1) != 0) {
                        dirty = dirty and 0xe.inv()
                    }
                } else {
                    if ((defaults and 1) != 0) {
                        reduced = composerImpl.consume(ScreenLocals.reducedBranding) as Boolean
                        dirty = dirty and 0xe.inv()
                    }
                    if (elevationDefault != 0) {
                        currentElevation = 0f
                    }
                    if (backDefault != 0) {
                        allowBack = true
                    }
                }
                composerImpl.endDefaults()
                // The back icon gets the OnBackPressedDispatcher of the current dispatcher owner;
                // without an owner the icon receives null.
                val dispatcherOwner = DispatcherOwners.current(composerImpl)
                val dispatcher = dispatcherOwner?.onBackPressedDispatcher
                val navController = composerImpl.consume(ScreenLocals.navController) as NavController
                val logo = if (reduced) TopBarLogos.reduced else TopBarLogos.full
                val navigationIcon = if (navController.previousEntry() != null && allowBack) {
                    ComposableLambdas.create(composerImpl, -1359544719, BackNavigationIcon(dispatcher, 25))
                } else {
                    null
                }
                // Background and content colors come from two separate reads of the same
                // ThemeLocals.colors local, each wrapped in its own group with the same key.
                composerImpl.startReplaceableGroup(-2124194779)
                val colorsLocal = ThemeLocals.colors
                val backgroundColors = composerImpl.consume(colorsLocal) as FinancialColors
                composerImpl.end(false)
                val backgroundColor = backgroundColors.topBarBackground
                composerImpl.startReplaceableGroup(-2124194779)
                val contentColors = composerImpl.consume(colorsLocal) as FinancialColors
                composerImpl.end(false)
                val contentColor = contentColors.topBarContent
                // dirty shl 15 masked with 0x380000 carries the elevation slot from 0x70 to the
                // slot of elevation's position in topAppBar.
                AppBars.topAppBar(
                    logo, null, navigationIcon,
                    ComposableLambdas.create(composerImpl, -1955077106, CloseActionLambda(onCloseClick, dirty, 3)),
                    backgroundColor, contentColor, currentElevation, composerImpl, ((dirty shl 15) and 0x380000) or 0xc00, 2
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart block receives the values after defaults were applied, together with
                // the caller's original changed and defaults words.
                scope.updateBlock = TopBarRestart(reduced, currentElevation, allowBack, onCloseClick, changed, defaults)
            }
        }

        @JvmStatic
        suspend fun collectEventFlow(source: EventSource, block: Function2<*, *, *>, transform: (Any?) -> Any?): Any? {
            // Builds a flow whose producer is an EventFlowBlock over source, transform and block,
            // on a buffered channel, then suspends until the first element arrives; first()
            // returns that element and stops collecting, and throws NoSuchElementException if the
            // flow completes without one.
            val producer = EventFlowBlock(source, transform, block, null)
            return CallbackFlowBuilder(producer, EmptyCoroutineContext, Channel.BUFFERED, 1).first()
        }

        @JvmStatic
        fun GooglePayOption(
            width: Float,
            isEnabled: Boolean,
            isSelected: Boolean,
            onItemSelected: (Any?) -> Any?,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            // Tile shown for GooglePayItem, using the same string as title and description. Five
            // parameter slots are filled as in AddCardOption; 9362 is 2 + 16 + 128 + 1024 + 8192,
            // the unchanged marker in every slot.
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(253339709)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changedFloat(width)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changedBoolean(isEnabled)) 32 else 16
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or if (composerImpl.changedBoolean(isSelected)) 256 else 128
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(onItemSelected)) 2048 else 1024
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or if (composerImpl.changed(modifier)) 16384 else 8192
            }
            if ((0xb6db and dirty) == 9362 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val editState = EditState.None
                val title = android.support.v4.media.session.a_2.L(R.string.stripe_google_pay, composerImpl)
                val description = android.support.v4.media.session.a_2.L(R.string.stripe_google_pay, composerImpl)
                composerImpl.startReplaceableGroup(1553716645)
                // 2048 is the changed marker 4 in onItemSelected's slot, so the remembered click
                // lambda wrapping onItemSelected is rebuilt only when that callback is reported
                // changed or on first composition.
                val invalid = (dirty and 0x1c00) == 2048
                var remembered = composerImpl.rememberedValue()
                if (invalid || remembered === ComposerConstants.empty) {
                    remembered = SelectionClick(9, onItemSelected)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composerImpl.end(false)
                // isSelected's slot moves down three bits to 0x70, isEnabled's up six bits to
                // 0x1c00 and modifier's from 0xe000 to 0x70000, matching the order width,
                // isSelected, editState, isEnabled, iconRes, modifier in optionTab.
                OptionTabs.optionTab(
                    width, isSelected, editState, isEnabled, R.drawable.ic_google_pay_tab, modifier, null, null, title, null, description,
                    false, null, null, null, null, onClick, composerImpl,
                    (dirty and 0xe) or 0x180 or ((dirty shr 3) and 0x70) or ((dirty shl 6) and 0x1c00) or ((dirty shl 3) and 0x70000),
                    0, 64192
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = WalletOptionRestart(width, isEnabled, isSelected, onItemSelected, modifier, changed, 0)
            }
        }

        @JvmStatic
        fun StepUpContent(
            state: LinkStepUpVerificationState,
            topBarCallbacks: TopBarCallbacks,
            onCloseFromErrorClick: BoundMethodReference,
            onClickableTextClick: BoundMethodReference,
            composer: Composer,
            changed: Int
        ) {
            // Has no skip check, so it runs whenever its caller recomposes. It puts a top bar slot
            // built from topBarCallbacks and a body lambda that receives the state, both click
            // handlers, changed and the scroll position obtained here into a pane.
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(-2076465132)
            val scrollPosition = rememberAnimationState()
            Scaffolds.pane(
                ComposableLambdas.create(composerImpl, -177178365, TopBarSlot(topBarCallbacks, changed, 24)),
                ComposableLambdas.create(
                    composerImpl, -1240103993,
                    StepUpBodyLambda(state, onCloseFromErrorClick, changed, scrollPosition, onClickableTextClick, 3)
                ),
                composerImpl, 54
            )
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StepUpContentRestart(state, topBarCallbacks, onCloseFromErrorClick, onClickableTextClick, changed, 10)
            }
        }

        @JvmStatic
        fun LinkStepUpVerificationScreen(changed: Int, composer: Composer) {
            // Takes no parameters, so it skips only when changed is 0 and the composer allows it.
            // It requires a ComponentActivity host and a lifecycle owner that is both a
            // ViewModelStoreOwner and a saved-state registry owner, throwing IllegalStateException
            // otherwise, then builds the view model context and view model, collects state and
            // passes it on with callbacks from the parent view model.
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(1187927588)
            if (changed == 0 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startReplaceableGroup(512170640)
                val lifecycleOwner = composerImpl.consume(AndroidLocals.lifecycleOwner) as LifecycleOwner
                val activity = HostLookup.findComponentActivity(composerImpl.consume(AndroidLocals.context) as Context)
                if (activity == null) {
                    throw IllegalStateException("Composable is not hosted in a ComponentActivity!")
                }
                val storeOwner = lifecycleOwner as? ViewModelStoreOwner
                if (storeOwner == null) {
                    throw IllegalStateException("LifecycleOwner must be a ViewModelStoreOwner!")
                }
                val registryOwner = lifecycleOwner as? registry.RegistryOwner
                if (registryOwner == null) {
                    throw IllegalStateException("LifecycleOwner must be a SavedStateRegistryOwner!")
                }
                // The four keys mean a new lifecycle owner, activity, store owner or saved-state
                // registry rebuilds the context, and through it the view model.
                val keys = arrayOfNulls<Any>(4)
                keys[0] = lifecycleOwner
                keys[1] = activity
                keys[2] = storeOwner
                val savedStateRegistry = registryOwner.savedStateRegistry
                keys[3] = savedStateRegistry
                val viewModelClass = LinkStepUpVerificationViewModel::class
                val view = composerImpl.consume(AndroidLocals.view) as View
                composerImpl.startReplaceableGroup(-568225417)
                var invalid = false
                for (index in 0 until 4) {
                    invalid = invalid or composerImpl.changed(keys[index])
                }
                var rememberedContext = composerImpl.rememberedValue()
                val empty = ComposerConstants.empty
                if (invalid || rememberedContext === empty) {
                    // A lifecycle owner of type Fragment is used directly. A ComponentActivity owner
                    // means activity scope. Anything else falls back to searching the view tree.
                    // Arguments come from the "mavericks:arg" entry of fragment.f or of the
                    // activity's intent extras, and are null when absent.
                    val fragment: androidx.fragment.app.Fragment?
                    if (lifecycleOwner is androidx.fragment.app.Fragment) {
                        fragment = lifecycleOwner
                    } else if (lifecycleOwner is ComponentActivity) {
                        fragment = null
                    } else {
                        fragment = HostLookup.findFragment(view)
                    }
                    // Any fragment found takes precedence, so activity intent extras are read only
                    // when no fragment owns this composition.
                    if (fragment != null) {
                        val arguments: BaseBundle? = fragment.f
                        val args = arguments?.get("mavericks:arg")
                        rememberedContext = FragmentViewModelContext(activity, args, fragment)
                    } else {
                        val extras: BaseBundle? = activity.intent.extras
                        val args = extras?.get("mavericks:arg")
                        rememberedContext = ActivityViewModelContext(activity, args, storeOwner, savedStateRegistry)
                    }
                    composerImpl.updateRememberedValue(rememberedContext)
                }
                composerImpl.end(false)
                val viewModelContext = rememberedContext as ViewModelContext
                composerImpl.startReplaceableGroup(511388516)
                // The view model lookup is repeated only when the class or the context is reported
                // changed; otherwise the remembered instance is reused across recompositions.
                val modelInvalid = composerImpl.changed(viewModelClass) or composerImpl.changed(viewModelContext)
                var rememberedModel = composerImpl.rememberedValue()
                if (modelInvalid || rememberedModel === empty) {
                    rememberedModel = ViewModelProviders.get(
                        viewModelClass.java, LinkStepUpVerificationState::class.java, viewModelContext, viewModelClass.java.name
                    )
                    composerImpl.updateRememberedValue(rememberedModel)
                }
                composerImpl.end(false)
                val mavericksModel = rememberedModel as MavericksModel
                // Closes the outer group opened at the start of the view model lookup, after both
                // inner groups have closed.
                composerImpl.end(false)
                val viewModel = mavericksModel as LinkStepUpVerificationViewModel
                val parentViewModel = ParentViewModels.activityViewModel(composerImpl)
                val state = HostLookup.collectState(viewModel, composerImpl)
                // Registered before StepUpContent and enabled (true) for as long as this screen
                // stays in composition.
                Scaffolds.backHandler(true, BackIgnored.instance, composerImpl, 54, 0)
                // Close from error is bound to the parent FinancialConnectionsSheetNativeViewModel
                // method taking a Throwable and returning a Job, while clickable text goes to this
                // screen's view model method taking a String.
                StepUpContent(
                    state.value as LinkStepUpVerificationState, TopBarCallbacks(parentViewModel),
                    BoundMethodReference(
                        1, parentViewModel, FinancialConnectionsSheetNativeViewModel::class.java, "onCloseFromErrorClick",
                        "onCloseFromErrorClick(Ljava/lang/Throwable;)Lkotlinx/coroutines/Job;", 8, 4
                    ),
                    BoundMethodReference(
                        1, viewModel, LinkStepUpVerificationViewModel::class.java, "onClickableTextClick",
                        "onClickableTextClick(Ljava/lang/String;)V", 0, 20
                    ),
                    composerImpl, 8
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RecomposeLambda(changed, 17)
            }
        }

        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            // Collections.singleton returns an immutable set that also accepts null as its one
            // element.
            return Collections.singleton(element)
        }

        @JvmStatic
        fun LinkOption(
            width: Float,
            isEnabled: Boolean,
            isSelected: Boolean,
            onItemSelected: (Any?) -> Any?,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            // Same flow as GooglePayOption for LinkItem, with its own icon and text; the click
            // wrapper uses variant 10 instead of 9, the restart block variant 1 instead of 0, and
            // the constant flag bits and last argument of optionTab differ.
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(-329329418)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changedFloat(width)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changedBoolean(isEnabled)) 32 else 16
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or if (composerImpl.changedBoolean(isSelected)) 256 else 128
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(onItemSelected)) 2048 else 1024
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or if (composerImpl.changed(modifier)) 16384 else 8192
            }
            if ((0xb6db and dirty) == 9362 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val editState = EditState.None
                val title = android.support.v4.media.session.a_2.L(R.string.link, composerImpl)
                val description = android.support.v4.media.session.a_2.L(R.string.link, composerImpl)
                composerImpl.startReplaceableGroup(-837484724)
                val invalid = (dirty and 0x1c00) == 2048
                var remembered = composerImpl.rememberedValue()
                if (invalid || remembered === ComposerConstants.empty) {
                    remembered = SelectionClick(10, onItemSelected)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composerImpl.end(false)
                OptionTabs.optionTab(
                    width, isSelected, editState, isEnabled, R.drawable.ic_link_tab, modifier, null, null, title, null, description,
                    false, null, null, null, null, onClick, composerImpl,
                    0x180180 or (dirty and 0xe) or ((dirty shr 3) and 0x70) or ((dirty shl 6) and 0x1c00) or ((dirty shl 3) and 0x70000),
                    0, 64128
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = WalletOptionRestart(width, isEnabled, isSelected, onItemSelected, modifier, changed, 1)
            }
        }

        @JvmStatic
        fun PaymentMethodsRow(
            paymentMethods: List<*>,
            selectedIndex: Int,
            isEnabled: Boolean,
            onItemSelectedListener: (Any?) -> Any?,
            imageLoader: ImageLoader,
            modifier: Modifier,
            listState: ListScrollState?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(994479443)
            // Keeps a remembered lazy row state and launches an effect keyed on selectedIndex, so
            // each new index cancels the running scroll effect and starts another; the effect
            // itself is rebuilt when inspection mode, the row state or selectedIndex is reported
            // changed.
            val rememberedState = LazyRows.rememberState(composerImpl)
            val inspectionMode = composerImpl.consume(InspectionLocals.inspectionMode) as Boolean
            val indexKey: Int? = selectedIndex
            composerImpl.startReplaceableGroup(1104105975)
            // Each slot test accepts a caller slot that already says changed and otherwise asks
            // the composer, so the comparison runs only when the caller did not settle it.
            val invalid = composerImpl.changedBoolean(inspectionMode) or
                ((((changed and 0x380000) xor 0x180000) > 1048576 && composerImpl.changed(rememberedState)) ||
                    (changed and 0x180000) == 1048576) or
                ((((changed and 0x70) xor 0x30) > 32 && composerImpl.changedInt(selectedIndex)) || (changed and 0x30) == 32)
            var remembered = composerImpl.rememberedValue()
            if (invalid || remembered === ComposerConstants.empty) {
                remembered = ScrollToSelectedEffect(inspectionMode, rememberedState, selectedIndex, null)
                composerImpl.updateRememberedValue(remembered)
            }
            val scrollEffect = remembered as Function2<Any?, Any?, Any?>
            composerImpl.end(false)
            Effects.launchedEffect(composerImpl, indexKey, scrollEffect)
            // The test tag PaymentMethodsUITestTag1 lets UI tests find this row; the passed
            // modifier stays underneath it, and the content lambda draws paymentMethods with the
            // selection, enabled flag and image loader.
            LazyRows.lazyRow(
                TestTags.testTag(modifier, "PaymentMethodsUITestTag1"), null, false,
                ComposableLambdas.create(
                    composerImpl, 782109993,
                    PaymentMethodsRowContent(paymentMethods, rememberedState, isEnabled, selectedIndex, imageLoader, onItemSelectedListener)
                ),
                composerImpl, 3072, 6
            )
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PaymentMethodsRowRestart(
                    paymentMethods, selectedIndex, isEnabled, onItemSelectedListener, imageLoader, modifier, rememberedState, changed
                )
            }
        }

        @JvmStatic
        fun SavedPaymentMethodOption(
            item: SavedMethodItem,
            width: Float,
            isEnabled: Boolean,
            isEditing: Boolean,
            isModifiable: Boolean,
            isSelected: Boolean,
            onItemSelected: (Any?) -> Any?,
            onModifyItem: (Any?) -> Any?,
            onItemRemoved: (Any?) -> Any?,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(-411046220)
            // Tile for one saved payment method inside a Box carrying its own semantics. A badge
            // is added only when the type's case number is 3, and when no label can be built for
            // the payment method nothing is drawn at all.
            val context = composerImpl.consume(AndroidLocals.context) as Context
            val paymentMethod: PaymentMethod = item.paymentMethod
            val type = paymentMethod.type
            // Case 3 of the payment method type switch shows an extra badge.
            val badgeRes: Int? =
                if ((if (type == null) -1 else OptionWhenMappings.typeCases[type.ordinal]) == 3) R.drawable.ic_saved_method_badge else null
            val resources = context.resources
            val label = w_2.z(paymentMethod, resources)
            // The restart block is still registered, with variant 1, before the early return.
            if (label == null) {
                val scope = composerImpl.endRestartGroup()
                if (scope != null) {
                    scope.updateBlock = SavedMethodRestart(
                        item, width, isEnabled, isEditing, isModifiable, isSelected, onItemSelected, onModifyItem, onItemRemoved,
                        modifier, changed, 1
                    )
                }
                return
            }
            val namedDescription =
                android.support.v4.media.session.a_2.M(R.string.stripe_saved_method_named, arrayOf<Any?>(item.displayName), composerImpl)
            val baseModifier = Modifier
            composerImpl.startReplaceableGroup(288668890)
            // The semantics lambda, built from label and isSelected, is rebuilt when isSelected's
            // slot says changed or the composer reports the label changed.
            val invalid = ((((changed and 0x70000) xor 0x30000) > 131072 && composerImpl.changedBoolean(isSelected)) ||
                (changed and 0x30000) == 131072) or composerImpl.changed(label)
            var remembered = composerImpl.rememberedValue()
            if (invalid || remembered === ComposerConstants.empty) {
                remembered = SelectionSemantics(1, label, isSelected)
                composerImpl.updateRememberedValue(remembered)
            }
            val semanticsProperties = remembered as (Any?) -> Any?
            composerImpl.end(false)
            val semanticsModifier = SemanticsModifiers.semantics(baseModifier, false, semanticsProperties)
            composerImpl.startReplaceableGroup(733328855)
            val measureRule = BoxPolicies.boxMeasurePolicy(Alignments.boxAlignment, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val locals = composerImpl.currentLocals()
            val factory = UiNodes.factory
            val content = Materializers.materializerOf(semanticsModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Effects.applyNodeProperty(composerImpl, measureRule, UiNodes.setMeasureRule)
            Effects.applyNodeProperty(composerImpl, locals, UiNodes.setLocals)
            val setKeyHash = UiNodes.setKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                NodeHashes.updateHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            LayoutGroupKit.materialize(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            // Editing alone makes the item Removable, editing plus modifiable makes it Modifiable,
            // and outside editing it is always None; for example isEditing true with isModifiable
            // false gives Removable.
            val editState = if (isEditing && isModifiable) EditState.Modifiable else if (isEditing) EditState.Removable else EditState.None
            val iconRes = w_2.B(paymentMethod, false)
            val description = item.description(resources)
            // The modify summary and the named label both format item.description(resources),
            // while the earlier namedDescription formats item.displayName instead.
            val summaryText = resources.getString(R.string.stripe_modify_saved_method, item.description(resources))
            val describedLabel = resources.getString(R.string.stripe_saved_method_named, item.description(resources))
            // Each action binds this item to one callback, with variants 0, 1 and 2 for remove,
            // modify and select.
            val removeAction = SavedMethodAction(onItemRemoved, item, 0)
            val modifyAction = SavedMethodAction(onModifyItem, item, 1)
            val selectAction = SavedMethodAction(onItemSelected, item, 2)
            // changed shr 12 carries isSelected from 0x70000 to 0x70 and modifier from 0x70000000
            // to 0x70000, and the shifts by 3 place width and isEnabled, so flags come straight
            // from the caller's word with no comparison made here.
            val shifted = changed shr 12
            OptionTabs.optionTab(
                width, isSelected, editState, isEnabled, iconRes, modifier, null, badgeRes, label, namedDescription, description, false,
                removeAction, modifyAction, describedLabel, summaryText, selectAction, composerImpl,
                ((changed shr 3) and 0xe) or (shifted and 0x70) or ((changed shl 3) and 0x1c00) or (0x70000 and shifted), 0, 2112
            )
            val scope = LayoutGroups.endLayout(composerImpl, false, true, false, false)
            if (scope != null) {
                scope.updateBlock = SavedMethodRestart(
                    item, width, isEnabled, isEditing, isModifiable, isSelected, onItemSelected, onModifyItem, onItemRemoved, modifier,
                    changed, 0
                )
            }
        }

        // 1 when both values are equal, otherwise 0.
        @JvmStatic
        fun equalBit(first: Int, second: Int): Int {
            // A zero difference makes both difference.inv() and difference - 1 equal -1, whose
            // sign bit survives the shift; any other difference leaves one of the two
            // non-negative, so the AND clears the sign bit. On an Int the JVM uses only the low
            // five bits of the shift distance, so 63 acts as 31. Example: 5 and 5 give 1; 5 and 6
            // give difference 3, and -4 and 2 is 0.
            val difference = first xor second
            return (difference.inv() and (difference - 1)) ushr 63
        }

        @JvmStatic
        fun PaymentOptionsRow(
            state: OptionsState,
            isEditing: Boolean,
            isProcessing: Boolean,
            onAddCardPressed: () -> Unit,
            onItemSelected: (Any?) -> Any?,
            onModifyItem: (Any?) -> Any?,
            onItemRemoved: (Any?) -> Any?,
            modifier: Modifier,
            listState: ListScrollState?,
            composer: Composer,
            changed: Int
        ) {
            // No skip check: every recomposition of the caller rebuilds the lazy row, whose
            // content lambda receives the options state, editing and processing flags, the row
            // state and all four callbacks.
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(808919540)
            val rememberedState = LazyRows.rememberState(composerImpl)
            LazyRows.lazyRow(
                androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), null, false,
                ComposableLambdas.create(
                    composerImpl, 256926302,
                    OptionsRowContent(
                        isProcessing, rememberedState, state, isEditing, onAddCardPressed, onItemSelected, onModifyItem, onItemRemoved
                    )
                ),
                composerImpl, 3072, 6
            )
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = OptionsRowRestart(
                    state, isEditing, isProcessing, onAddCardPressed, onItemSelected, onModifyItem, onItemRemoved, modifier,
                    rememberedState, changed
                )
            }
        }

        // 1 when first > second, otherwise 0.
        @JvmStatic
        fun greaterThanBit(first: Int, second: Int): Int {
            // The subtraction runs in Long so it cannot overflow; its sign bit is set exactly when
            // second < first. Example: first 30, second 25 gives -5 and so 1; first Int.MAX_VALUE,
            // second Int.MIN_VALUE gives -4294967295 and still 1, where Int subtraction would wrap
            // to 1 and give 0.
            return ((second.toLong() - first) ushr 63).toInt()
        }

        @JvmStatic
        fun ThemedContent(content: ComposableBlock, composer: Composer, changed: Int) {
            // Wraps content in StripeThemes.applyTheme built from ThemeDefaults, with the accent
            // of the surrounding ThemeLocals.colors passed into the material color copy and a
            // shape copy given 9.0f, so the content follows the financial accent. Only content is
            // tracked, and its slot masked with 0xb must leave 2 for skipping.
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(499133436)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changedInstance(content)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((dirty and 0xb) == 2 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val defaultColors = ThemeDefaults.colors
                val materialColors = defaultColors.materialColors
                composerImpl.startReplaceableGroup(-2124194779)
                val colors = composerImpl.consume(ThemeLocals.colors) as FinancialColors
                composerImpl.end(false)
                StripeThemes.applyTheme(
                    ThemeColors.copyDefault(
                        defaultColors, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        MaterialColors.copyDefault(materialColors, colors.accent, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 8190), 255
                    ),
                    ThemeShapes.copyDefault(ThemeDefaults.shapes, 9.0f, 0.0f, 6), ThemeDefaults.typography,
                    ComposableLambdas.create(composerImpl, 1119716266, ThemedContentLambda(content, dirty, 12)), composerImpl, 3072, 0
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart block uses variant 13 of the same lambda class, while the themed
                // content used variant 12.
                scope.updateBlock = ThemedContentLambda(content, changed, 13)
            }
        }

        // 1 when first < second, otherwise 0.
        @JvmStatic
        fun lessThanBit(first: Int, second: Int): Int {
            return ((first.toLong() - second) ushr 63).toInt()
        }

        @JvmStatic
        fun VerificationTitle(changed: Int, composer: Composer) {
            // Title in the ThemeLocals typography title style with no span styles; having no
            // parameters, it skips only when changed is 0.
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(-1993481136)
            if (changed == 0 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val title = TextValue(android.support.v4.media.session.a_2.L(R.string.stripe_link_stepup_verification_title, composerImpl))
                composerImpl.startReplaceableGroup(1649734758)
                val typography = composerImpl.consume(ThemeLocals.typography) as FinancialTypography
                composerImpl.end(false)
                val style = typography.title
                val noSpanStyles = emptyMap<Any, Any>()
                SharedHelpers.annotatedText(title, NoOpClicks.forTitle, style, null, noSpanStyles, 0, 0, composerImpl, 24632, 104)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RecomposeLambda(changed, 18)
            }
        }

        // Branch-free choice: whenOne if bit is 1, whenZero if bit is 0.
        @JvmStatic
        fun select(bit: Int, whenOne: Int, whenZero: Int): Int {
            // With bit 1, bit - 1 is 0 and the result is whenOne; with bit 0, bit - 1 is -1 and
            // whenZero xor whenOne xor whenOne leaves whenZero. Example: select(1, 70, 0) is 70
            // and select(0, 70, 0) is 0. Bits other than 0 or 1 give mixed results, so only
            // comparison bits belong here.
            return (bit - 1) and (whenZero xor whenOne) xor whenOne
        }

        @JvmStatic
        fun StepUpLoadedBody(
            submitState: AsyncValue,
            resendState: AsyncValue,
            scrollPosition: ScrollState,
            payload: StepUpPayload,
            onClickableTextClick: BoundMethodReference,
            composer: Composer,
            changed: Int
        ) {
            // Body for a loaded step-up payload: a scrolling column of spacer, title, description,
            // code input and email row. Input is disabled while submitting, a failed submit passes
            // its error to the code input, and a running resend turns on the email row spinner.
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(-477159188)
            val focusManager = composerImpl.consume(UiLocals.focusManager) as FocusManager
            composerImpl.startReplaceableGroup(-492369756)
            var rememberedRequester = composerImpl.rememberedValue()
            val empty = ComposerConstants.empty
            // The focus requester is created once and kept for as long as this body stays
            // composed; no key can replace it.
            if (rememberedRequester === empty) {
                rememberedRequester = FocusRequester()
                composerImpl.updateRememberedValue(rememberedRequester)
            }
            composerImpl.end(false)
            val focusRequester = rememberedRequester as FocusRequester
            // Unit as the key means the focus effect starts on first composition and is never
            // restarted by later recompositions.
            val unitKey = Unit
            composerImpl.startReplaceableGroup(1157296644)
            val requesterChanged = composerImpl.changed(focusRequester)
            var rememberedEffect = composerImpl.rememberedValue()
            if (requesterChanged || rememberedEffect === empty) {
                rememberedEffect = FocusRequestEffect(focusRequester, null)
                composerImpl.updateRememberedValue(rememberedEffect)
            }
            composerImpl.end(false)
            Effects.launchedEffect(composerImpl, unitKey, rememberedEffect as Function2<Any?, Any?, Any?>)
            val keyboardController = KeyboardLocals.current(composerImpl)
            // Keyed on submitState, so the keyboard effect is cancelled and relaunched every time
            // the submit state changes, using the focus manager and keyboard controller read
            // above.
            Effects.launchedEffect(composerImpl, submitState, KeyboardHideEffect(submitState, focusManager, keyboardController, null))
            val baseModifier = Modifier
            val scrollModifier = androidx.compose.foundation.layout.c_2.d(baseModifier).withFocusedState(scrollPosition)
            val spacing = 24f
            val paddedModifier = androidx.compose.foundation.layout.a_2.m(scrollModifier, spacing, 0f, spacing, spacing)
            composerImpl.startReplaceableGroup(-483455358)
            val measureRule = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.columnAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val locals = composerImpl.currentLocals()
            val factory = UiNodes.factory
            val content = Materializers.materializerOf(paddedModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Effects.applyNodeProperty(composerImpl, measureRule, UiNodes.setMeasureRule)
            Effects.applyNodeProperty(composerImpl, locals, UiNodes.setLocals)
            val setKeyHash = UiNodes.setKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                NodeHashes.updateHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            LayoutGroupKit.materialize(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c_2.m(baseModifier, 16f))
            VerificationTitle(0, composerImpl)
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c_2.m(baseModifier, 8f))
            VerificationDescription(payload.email, composerImpl, 0)
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c_2.m(baseModifier, spacing))
            // Any state other than AsyncLoading keeps input enabled, and only AsyncFail supplies
            // an error, so success and not-yet-started states show none.
            val inputEnabled = submitState !is AsyncLoading
            val failure: AsyncFail?
            if (submitState is AsyncFail) {
                failure = submitState
            } else {
                failure = null
            }
            val error: Throwable? = if (failure != null) failure.error else null
            CodeInputs.codeInput(focusRequester, payload.otpElement, inputEnabled, error, composerImpl, 4166)
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c_2.m(baseModifier, spacing))
            val isResending = resendState is AsyncLoading
            // onClickableTextClick's slot sits at 0xe000 in this function's changed; shifting by
            // six and masking with 0x380 puts it in EmailRow's third slot, leaving the email and
            // isResending slots at 0 for EmailRow to compare itself.
            EmailRow(payload.email, isResending, onClickableTextClick, composerImpl, (changed shr 6) and 0x380)
            val scope = LayoutGroups.endLayout(composerImpl, false, true, false, false)
            if (scope != null) {
                scope.updateBlock = StepUpBodyRestart(submitState, resendState, scrollPosition, payload, onClickableTextClick, changed, 5)
            }
        }

        @JvmStatic
        fun PaymentOptionItem(
            item: OptionItem,
            width: Float,
            isEnabled: Boolean,
            isEditing: Boolean,
            isSelected: Boolean,
            onAddCardPressed: () -> Unit,
            onItemSelected: (Any?) -> Any?,
            onModifyItem: (Any?) -> Any?,
            onItemRemoved: (Any?) -> Any?,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            // Routes one option item to the matching tile composable, each branch under its own
            // group key so switching item types never reuses another branch's slots. Ten parameter
            // slots are filled as in AddCardOption.
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(-1145047633)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changed(item)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (composerImpl.changedFloat(width)) 32 else 16
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or if (composerImpl.changedBoolean(isEnabled)) 256 else 128
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (composerImpl.changedBoolean(isEditing)) 2048 else 1024
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or if (composerImpl.changedBoolean(isSelected)) 16384 else 8192
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(onAddCardPressed)) 131072 else 65536
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(onItemSelected)) 1048576 else 524288
            }
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(onModifyItem)) 8388608 else 4194304
            }
            if ((changed and 0xe000000) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(onItemRemoved)) 67108864 else 33554432
            }
            if ((changed and 0x70000000) == 0) {
                dirty = dirty or if (composerImpl.changed(modifier)) 536870912 else 268435456
            }
            // 306783378 is the unchanged marker in all ten slots (2 + 16 + ... + 268435456), so
            // skipping needs every argument unchanged.
            if ((dirty and 0x5b6db6db) == 306783378 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else if (item is AddCardItem) {
                composerImpl.startReplaceableGroup(288664644)
                // dirty shr 3 masked with 0x7e moves width and isEnabled down one slot,
                // onAddCardPressed goes from 0x70000 to 0x380 and modifier from 0x70000000 to
                // 0x1c00, matching AddCardOption's four parameters.
                AddCardOption(
                    width, isEnabled, onAddCardPressed, modifier, composerImpl,
                    ((dirty shr 3) and 0x7e) or ((dirty shr 9) and 0x380) or ((dirty shr 18) and 0x1c00)
                )
                composerImpl.end(false)
            } else if (item is GooglePayItem) {
                composerImpl.startReplaceableGroup(288664897)
                // width and isEnabled move down one slot, isSelected goes from 0xe000 to 0x380,
                // onItemSelected from 0x380000 to 0x1c00 and modifier from 0x70000000 to 0xe000,
                // matching the five parameters of the callee; LinkOption below gets the same
                // mapping.
                GooglePayOption(
                    width, isEnabled, isSelected, onItemSelected, modifier, composerImpl,
                    ((dirty shr 3) and 0x7e) or ((dirty shr 6) and 0x380) or ((dirty shr 9) and 0x1c00) or ((dirty shr 15) and 0xe000)
                )
                composerImpl.end(false)
            } else if (item is LinkItem) {
                composerImpl.startReplaceableGroup(288665184)
                LinkOption(
                    width, isEnabled, isSelected, onItemSelected, modifier, composerImpl,
                    ((dirty shr 3) and 0x7e) or ((dirty shr 6) and 0x380) or ((dirty shr 9) and 0x1c00) or ((dirty shr 15) and 0xe000)
                )
                composerImpl.end(false)
            } else if (item is SavedMethodItem) {
                composerImpl.startReplaceableGroup(288665480)
                // isModifiable is read from item.modifiableState at this point; most slots stay in
                // place because SavedPaymentMethodOption lists the same parameters in a similar
                // order, with isSelected shifted up three bits from 0xe000 to 0x70000.
                SavedPaymentMethodOption(
                    item, width, isEnabled, isEditing, item.modifiableState.value, isSelected, onItemSelected,
                    onModifyItem, onItemRemoved, modifier, composerImpl,
                    (0x70000 and (dirty shl 3)) or ((dirty and 0x70) or 8 or (dirty and 0x380) or (dirty and 0x1c00)) or
                        (0x380000 and dirty) or (0x1c00000 and dirty) or (0xe000000 and dirty) or (dirty and 0x70000000)
                )
                composerImpl.end(false)
            } else {
                // Any other item type draws nothing but still opens and closes a group, keeping
                // the group structure the same shape on every branch.
                composerImpl.startReplaceableGroup(288665962)
                composerImpl.end(false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PaymentOptionRestart(
                    item, width, isEnabled, isEditing, isSelected, onAddCardPressed, onItemSelected, onModifyItem, onItemRemoved,
                    modifier, changed
                )
            }
        }

        // Restores or creates the analytics session id and keeps it in the saved state.
        @JvmStatic
        fun attachAnalyticsSession(
            viewModel: androidx.lifecycle.ViewModel,
            savedStateHandle: androidx.lifecycle.SavedStateHandle
        ): HandleProvider {
            // A saved ActiveSession restores its UUID into SessionTracker and sets
            // sessionIdAssigned; any other saved value leaves the tracker alone. Without a saved
            // value, the first call in the process creates and stores a random id as
            // ActiveSession, and later calls store ReusedSession, so only the first such handle
            // records the new id.
            val session = savedStateHandle.b("STRIPE_ANALYTICS_LOCAL_SESSION") as SessionState?
            if (session != null) {
                if (session is ActiveSession) {
                    // UUID.fromString throws IllegalArgumentException when the saved id is not in
                    // UUID form.
                    val uuid = UUID.fromString(session.id)
                    SessionTracker.sessionId = uuid
                    sessionIdAssigned = true
                }
            } else {
                val newSession: Any
                if (!sessionIdAssigned) {
                    sessionIdAssigned = true
                    val uuid = UUID.randomUUID()
                    SessionTracker.sessionId = uuid
                    newSession = ActiveSession(uuid.toString())
                } else {
                    newSession = ReusedSession
                }
                savedStateHandle.d(newSession, "STRIPE_ANALYTICS_LOCAL_SESSION")
            }
            val closeable = SessionCloseable(savedStateHandle)
            // When viewModel.c is set, the closeable is handed straight to
            // androidx.lifecycle.closeWithRuntimeException. Otherwise it joins viewModel.b under
            // that collection's lock. When viewModel.b is null, it is not registered at all.
            if (viewModel.c) {
                androidx.lifecycle.closeWithRuntimeException(closeable)
            } else {
                val closeables = viewModel.b
                if (closeables != null) {
                    synchronized(closeables) {
                        viewModel.b.add(closeable)
                    }
                }
            }
            return HandleProvider(savedStateHandle, 29)
        }

        @JvmStatic
        fun scaleAlpha(color: Int, alpha: Int): Int {
            // Integer arithmetic: alpha 200 scaled by 128 is 25600 / 255 = 100 after truncation,
            // and an alpha of 255 keeps the color's alpha. alpha is expected in 0 to 255; larger
            // values give an alpha above the original.
            return ColorMath.withAlpha(color, Color.alpha(color) * alpha / 255)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: ByteArrayOutputStream) {
            // Copies in 8192 byte chunks until read returns -1; neither stream is closed here, so
            // both stay owned by the caller, and an IOException from either side propagates.
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read >= 0) {
                output.write(buffer, 0, read)
                read = input.read(buffer)
            }
        }

        @JvmStatic
        fun createEdgeEffect(context: Context): EdgeEffect {
            // From API 31 the platform EdgeEffect is created through EdgeEffectApi31 with a null
            // attribute set; earlier releases get GlowEdgeEffect.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) EdgeEffectApi31.create(context, null) else GlowEdgeEffect(context)
        }

        @JvmStatic
        fun buildOptionsState(
            paymentMethods: List<PaymentMethod>,
            showGooglePay: Boolean,
            showLink: Boolean,
            currentSelection: Selection?,
            nameProvider: (Any?) -> Any?,
            canRemove: Boolean
        ): OptionsState {
            // Items are always the AddCardItem first, then GooglePayItem and LinkItem when shown,
            // then one saved item per payment method in input order, each named by nameProvider
            // from its type code. selectedIndex is the first item matching currentSelection, or
            // -1. Example: GooglePayItem shown, LinkItem hidden, two saved methods and a
            // SavedSelection matching the second gives four items and index 3.
            val googlePayItem = if (!showGooglePay) null else GooglePayItem
            val linkItem = if (!showLink) null else LinkItem
            val fixedItems = listOfNotNull<OptionItem>(AddCardItem, googlePayItem, linkItem)
            val savedItems = paymentMethods.map { paymentMethod ->
                SavedMethodItem(DisplayableSavedMethod(nameProvider(paymentMethod.type?.code) as String, paymentMethod, canRemove))
            }
            val items = fixedItems + savedItems
            var selectedIndex = -1
            if (currentSelection != null) {
                var index = 0
                for (item in items) {
                    val matches: Boolean
                    if (currentSelection is GooglePaySelection) {
                        matches = item is GooglePayItem
                    } else if (currentSelection is LinkSelection) {
                        matches = item is LinkItem
                    } else if (currentSelection is SavedSelection) {
                        if (item is SavedMethodItem) {
                            matches = currentSelection.paymentMethod.id == item.paymentMethod.id
                        } else {
                            matches = false
                        }
                    } else {
                        // Because AddCardItem always comes first, an unknown Selection subtype
                        // reaches this throw on the first item of every call, while NewSelection
                        // and ExternalSelection leave the index at -1.
                        if (currentSelection !is NewSelection && currentSelection !is ExternalSelection) {
                            throw NoWhenBranchMatchedException()
                        }
                        matches = false
                    }
                    if (matches) {
                        selectedIndex = index
                        break
                    }
                    index++
                }
            }
            return OptionsState(selectedIndex, items)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun deleteFile(file: File) {
            // From API 26 (O) Files.delete throws for a missing file as well as for a failed
            // delete, and the message carries the original exception text. Earlier releases use
            // File.delete and throw only when it fails and the file still exists, so deleting a
            // file that is already gone succeeds there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    Files.delete(file.toPath())
                } catch (e: IOException) {
                    throw IOException("Failed to delete file " + file + ": " + e)
                }
            } else if (!file.delete() && file.exists()) {
                throw IOException("Failed to delete file " + file)
            }
        }

        // Maps a 6-bit value to its base64url character without branching.
        @JvmStatic
        fun base64UrlChar(value: Int): Byte {
            // Exactly one of the five range bits is 1 for any value from 0 to 63, and select turns
            // the others into 0, so OR-ing the candidates leaves one character. Offsets: 0 to 25
            // add 65 for A to Z, 26 to 51 add 71 for a to z, 52 to 61 subtract 4 for 0 to 9, 62
            // gives 45 (-) and 63 gives 95 (_). Example: 30 becomes 101, the letter e. Values
            // outside 0 to 63 are not rejected: 64 sets no bit and yields 0.
            val isUpper = lessThanBit(value, 26)
            val isLower = greaterThanBit(value, 25) and lessThanBit(value, 52)
            val isDigit = greaterThanBit(value, 51) and lessThanBit(value, 62)
            val isDash = equalBit(value, 62)
            val isUnderscore = equalBit(value, 63)
            val letters = select(isUpper, value + 65, 0) or select(isLower, value + 71, 0)
            return (select(isDigit, value - 4, 0) or letters or select(isDash, 45, 0) or select(isUnderscore, 95, 0)).toByte()
        }

        @JvmStatic
        fun sameValue(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun rememberFlingBehavior(composer: Composer): FlingBehavior {
            // Keeps a decay spec built from the current density and replaces it only when
            // density() reports a different value; the fling behavior is rebuilt only when that
            // spec object changes, so a steady density keeps the same FlingBehavior across
            // recompositions.
            val composerImpl = composer as RuntimeComposer
            composerImpl.startReplaceableGroup(1107739818)
            val threshold = FlingDefaults.threshold
            composerImpl.startReplaceableGroup(904445851)
            val density = composerImpl.consume(UiLocals.density) as units.ScreenDensity
            val densityValue: Float? = density.density()
            composerImpl.startReplaceableGroup(1157296644)
            val densityChanged = composerImpl.changed(densityValue)
            var rememberedDecay = composerImpl.rememberedValue()
            val empty = ComposerConstants.empty
            if (densityChanged || rememberedDecay === empty) {
                val splineDecay = SplineDecay(density)
                rememberedDecay = DecaySpec(splineDecay)
                composerImpl.updateRememberedValue(rememberedDecay)
            }
            composerImpl.end(false)
            val decaySpec = rememberedDecay as DecaySpec
            composerImpl.end(false)
            composerImpl.startReplaceableGroup(1157296644)
            val specChanged = composerImpl.changed(decaySpec)
            var rememberedBehavior = composerImpl.rememberedValue()
            if (specChanged || rememberedBehavior === empty) {
                rememberedBehavior = FlingBehavior(decaySpec)
                composerImpl.updateRememberedValue(rememberedBehavior)
            }
            composerImpl.end(false)
            val flingBehavior = rememberedBehavior as FlingBehavior
            // Closes the outermost group after the inner density and behavior groups, so every
            // start in this function has a matching end.
            composerImpl.end(false)
            return flingBehavior
        }

        @JvmStatic
        fun parseHtml(source: String): Spanned {
            // This overload requires API 24.
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        }
    }
}
