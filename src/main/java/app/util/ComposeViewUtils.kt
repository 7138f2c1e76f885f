/*
 * Gathers static helpers for Android views and resources, notification-delegation checks,
 * two-dimensional focus search over modifier-node trees, and composable UI pieces that drive the
 * slot composer by hand. Directional focus search enters at findNextFocusInActiveParent, which
 * walks down the active focus chain and then calls searchFocusCandidates or searchFocusInGroup.
 * Those collect focus nodes with searchChildren or collectAccessibleChildren and pick one with
 * findBestFocusCandidate, which ranks rectangles through isCandidate,
 * isBetterDirectionalCandidate, beamOverlaps and calculateFocusScore. Most composables open a
 * restart group, fold per-parameter change checks into dirty flags, skip their body when those
 * flags match the unchanged pattern, and hand a restart block holding their arguments back to the
 * composer. Values that must survive recomposition live in composer slots, created when the slot
 * is empty and rebuilt when a keyed input changes, and the companion itself holds no fields.
 */
package app.util

import actions.Action
import animation.Converters
import animation.AnimationSpecValue
import animation.InfiniteTransitionState
import animation.TransitionAnimation
import animation.ValueConverter
import app.program.R
import banner.BannerRestart
import button.PayButtonType
import clicks.SingleClickFactory
import collection.ArrayVector
import components.CharacterRow
import components.CharacterTextRestart
import components.EditAction
import components.IgnoreLayout
import composable.ComposableLambdas
import composition.KeyHashes
import config.AddressCollectionMode
import config.BillingConfiguration
import config.CollectionMode
import content.ContextResources
import dialogs.AlertDialogs
import effects.UpdateAnimation
import elements.AddressElement
import elements.ClickForwarder
import elements.EmailElement
import elements.FieldKind
import elements.FormElement
import elements.MandateTextElement
import elements.NameElement
import elements.PhoneElement
import focus.FocusNode
import focus.FocusStatus
import focus.SearchRetry
import fontcompat.FontLoading
import fonts.FontFamilyValue
import fonts.FontStyleValue
import fonts.FontWeightValue
import foundation.BorderLine
import geometry.Bounds
import googlepay.GooglePayJsonFactory
import googlepay.PaymentAmount
import graphics.SolidBrush
import groups.GroupCalls
import handlerapi.AsyncHandlers
import handlers.StateMapper
import host.FocusHost
import image.Images
import lambdas.FlowBlock
import layout.Arrangements
import layout.BoxPolicies
import layout.MessageBuilder
import layout.RowPolicies
import layout.RowScopeValue
import mappers.Mappers
import material.AppBars
import material.Buttons
import material.ColorPalette
import material.IconViews
import material.MaterialColors
import material.PaletteLocals
import material.TextComponents
import node.DelegateHolder
import node.NodeOps
import node.NodeTraversal
import painter.Painters
import paybutton.ButtonLabel
import paybutton.ButtonTheme
import paymentsheet.ButtonScope
import paymentsheet.EditButtonLabel
import paymentsheet.EditButtonRestart
import paymentsheet.TopBarRestart
import paymentsheet.TopBarState
import payui.PayButtons
import platform.AndroidLocals
import platform.InspectionLocals
import platform.TestTags
import platform.UiLocals
import resources.ResourceColors
import runtime.RuntimeComposer
import runtime.SkippableUpdater
import runtime.Updaters
import shape.CornerShapes
import sheet.GooglePayButtonRestart
import sheet.SheetLambdas
import spacer.Spacers
import state.DisposeAction
import state.StateHolder
import state.StateMapping
import strings.ResolvableText
import style.TextAlignment
import style.TextDecor
import support.ComposeSupport
import text.TextParams
import textview.ActionModeCallbackWrapper
import textview.TextViewApi23
import textview.TextViewApi24
import textview.TextViewApi28
import theme.Theme
import theme.TypeScale
import topbar.NavigationIcon
import ui.Alignments
import ui.ModifierNode
import ui.Themes
import ui.UiHelpers
import units.PixelDensity
import units.TextSize
import widget.StyledAttributes

import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.TypedValue
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import java.lang.reflect.InvocationTargetException
import java.text.BreakIterator

import kotlin.math.abs
import kotlin.math.max

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

import org.json.JSONArray

/**
 * Keeps no instance state; its FocusHost lifecycle overrides do nothing, and every helper is
 * reached statically through the companion.
 */
abstract class ComposeViewUtils : FocusHost {
    companion object {
        /**
         * Looks only below the view: each direct child, in index order, gets findViewById, which
         * also matches the child itself, and the first hit wins. A view that is not a ViewGroup
         * yields null even when its own id is the one asked for, and a ViewGroup whose only match
         * is itself also yields null.
         */
        @JvmStatic
        fun findChildViewById(view: View, id: Int): View? {
            if (view !is ViewGroup) {
                return null
            }
            val childCount = view.childCount
            for (index in 0 until childCount) {
                val child = view.getChildAt(index).findViewById<View>(id)
                if (child != null) {
                    return child
                }
            }
            return null
        }

        /**
         * Returns the Fragment hosting the view, or null when FragmentManager reports that none
         * does. Only IllegalStateException is turned into null; any other exception from the
         * lookup propagates to the caller.
         */
        @JvmStatic
        fun getFragmentForView(view: View): Fragment? {
            return try {
                FragmentManager.findFragment<Fragment>(view)
            } catch (_: IllegalStateException) {
                // Suppress error message when no Fragment was found for the View
                null
            }
        }

        /**
         * Tries the geometric search among the node's own focus children first. Only when that
         * finds nothing does it fall back to ComposeSupport.searchBeyondBounds, handing it a
         * SearchRetry that carries the same node, focused child, direction and callback; a null
         * result counts as false. searchChildren calls back into this method for children that
         * cannot take focus themselves, so the two recurse down the tree together.
         */
        @JvmStatic
        fun searchFocusCandidates(
            node: FocusNode,
            focusedChild: FocusNode,
            direction: Int,
            onFound: (FocusNode) -> Any?,
        ): Boolean {
            if (searchChildren(node, focusedChild, direction, onFound)) {
                return true
            }
            val result = ComposeSupport.searchBeyondBounds(
                node,
                direction,
                SearchRetry(node, focusedChild, direction, onFound, 1)
            ) as Boolean?
            return result ?: false
        }

        /**
         * Prefers the resource route: when the attribute holds a non-zero resource id,
         * ContextResources resolves it against the given context. A missing attribute, an id of 0
         * (getResourceId's default when the value is not a resource reference) or a null from
         * ContextResources falls through to the TypedArray's own getColorStateList, which may
         * itself return null.
         */
        @JvmStatic
        fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val colorStateList = ContextResources.getColorStateList(context, resourceId)
                    if (colorStateList != null) {
                        return colorStateList
                    }
                }
            }
            return array.getColorStateList(index)
        }

        /**
         * Same resolution order as getColorStateList, except that the fallback goes through the
         * StyledAttributes wrapper rather than through the raw TypedArray it exposes.
         */
        @JvmStatic
        fun getTintColorStateList(context: Context, attributes: StyledAttributes, index: Int): ColorStateList? {
            val array = attributes.array
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val colorStateList = ContextResources.getColorStateList(context, resourceId)
                    if (colorStateList != null) {
                        return colorStateList
                    }
                }
            }
            return attributes.getColorStateList(index)
        }

        /**
         * When the entry is a reference to a theme attribute, the TypedArray cannot turn it into
         * pixels, so the attribute id held in value.data is looked up in the context's theme
         * instead, and defaultValue comes back if the theme lacks it. Any other entry, including a
         * missing one, is read directly with the same default.
         */
        @JvmStatic
        fun getDimensionPixelSize(context: Context, array: TypedArray, index: Int, defaultValue: Int): Int {
            val value = TypedValue()
            if (array.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                val themeArray = context.theme.obtainStyledAttributes(intArrayOf(value.data))
                val dimensionPixelSize = themeArray.getDimensionPixelSize(0, defaultValue)
                // The temporary array from obtainStyledAttributes is recycled before returning,
                // which is why the size is read into a local first.
                themeArray.recycle()
                return dimensionPixelSize
            }
            return array.getDimensionPixelSize(index, defaultValue)
        }

        /**
         * Same order as the color helpers: a non-zero resource id goes through
         * ViewResources.loadDrawable, and only a missing value, an id of 0 or a null drawable
         * falls back to TypedArray.getDrawable.
         */
        @JvmStatic
        fun getDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = ViewResources.loadDrawable(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return array.getDrawable(index)
        }

        /**
         * Builds the text measuring parameters for the view. From Android P the platform supplies
         * them in one call; older versions assemble them from the paint, break strategy,
         * hyphenation frequency and a text direction heuristic chosen below.
         */
        @JvmStatic
        fun getTextMetricsParams(view: AppCompatTextView): TextParams {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= Build.VERSION_CODES.P) {
                return TextParams(TextViewApi28.textMetricsParams(view))
            }
            // TextPaint's copy constructor takes a snapshot, so the returned parameters do not
            // follow later changes to the view's own paint.
            val paint = TextPaint(view.paint)
            var heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = TextViewApi23.breakStrategy(view)
            val hyphenationFrequency = TextViewApi23.hyphenationFrequency(view)
            // On this path password fields are measured left to right regardless of the view's
            // text direction setting.
            if (view.transformationMethod is PasswordTransformationMethod) {
                heuristic = TextDirectionHeuristics.LTR
            } else if (sdk >= Build.VERSION_CODES.P &&
                (view.inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE
            ) {
                val directionality = Character.getDirectionality(
                    TextViewApi28.digitStrings(TextViewApi24.decimalSymbols(view.textLocale))[0].codePointAt(0)
                )
                heuristic = if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
                    directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                ) {
                    TextDirectionHeuristics.LTR
                } else {
                    TextDirectionHeuristics.RTL
                }
            } else {
                val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
                // TEXT_DIRECTION_FIRST_STRONG_LTR keeps the FIRSTSTRONG_LTR default. Values not listed
                // use FIRSTSTRONG_RTL only when the layout direction is right to left.
                when (view.textDirection) {
                    View.TEXT_DIRECTION_ANY_RTL -> heuristic = TextDirectionHeuristics.ANYRTL_LTR
                    View.TEXT_DIRECTION_LTR -> heuristic = TextDirectionHeuristics.LTR
                    View.TEXT_DIRECTION_RTL -> heuristic = TextDirectionHeuristics.RTL
                    View.TEXT_DIRECTION_LOCALE -> heuristic = TextDirectionHeuristics.LOCALE
                    View.TEXT_DIRECTION_FIRST_STRONG_LTR -> {}
                    View.TEXT_DIRECTION_FIRST_STRONG_RTL -> heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    else -> if (isRtl) {
                        heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    }
                }
            }
            return TextParams(paint, heuristic, breakStrategy, hyphenationFrequency)
        }

        /**
         * Returns immediately when ViewResources' preferences already hold true for
         * proxy_notification_initialized. Otherwise it resolves the delegation flag from the
         * manifest meta-data and, on Android Q and later, runs ProxyNotificationInitializer with
         * the context, that flag and a fresh TaskCompletionSource; earlier versions only create an
         * already completed task.
         */
        @JvmStatic
        fun initNotificationDelegation(context: Context) {
            if (ViewResources.getPreferences(context).getBoolean("proxy_notification_initialized", false)) {
                return
            }
            val delegationEnabled: Boolean
            // Delegation defaults to enabled: a null package manager, null application info,
            // absent meta-data bundle, missing key or NameNotFoundException all give true, so only
            // an explicit manifest value can turn it off.
            delegationEnabled = try {
                val applicationContext = context.applicationContext
                val packageManager = applicationContext.packageManager
                if (packageManager != null) {
                    val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(
                        applicationContext.packageName, PackageManager.GET_META_DATA
                    )
                    if (applicationInfo != null) {
                        val metaData = applicationInfo.metaData
                        if (metaData != null &&
                            metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                        ) {
                            applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                } else {
                    true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // Fall back to enabled
                true
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val source = TaskCompletionSource<Void>()
                com.google.firebase.messaging.ProxyNotificationInitializer(context, delegationEnabled, source).run()
                source.task
            } else {
                Tasks.forResult<Void>(null)
            }
        }

        /**
         * Checks if [candidateRect] lies in the given [direction] of [sourceRect].
         * Directions: 3 left, 4 right, 5 up, 6 down.
         */
        @JvmStatic
        fun isCandidate(direction: Int, candidateRect: Bounds, sourceRect: Bounds): Boolean {
            val isLeft = valuesEqual(direction, 3)
            val candidateLeft = candidateRect.left
            val candidateRight = candidateRect.right
            val sourceLeft = sourceRect.left
            val sourceRight = sourceRect.right
            if (isLeft) {
                // Worked example for direction 3: source left 100, right 200. A candidate spanning
                // 20 to 80 passes, because 100 > 20 and 200 > 80. A candidate spanning 150 to 250
                // fails, because its left edge 150 is not left of 100. The candidate must start
                // further in the search direction than the source and either end further that way
                // or lie wholly beyond the source's near edge.
                if (!(sourceRight > candidateRight) && !(sourceLeft >= candidateRight) || !(sourceLeft > candidateLeft)) {
                    return false
                }
            } else if (valuesEqual(direction, 4)) {
                // Mirror of the left test: the candidate must end further right than the source
                // and either start further right or lie wholly to the right of it.
                if (!(sourceLeft < candidateLeft) && !(sourceRight <= candidateLeft) || !(sourceRight < candidateRight)) {
                    return false
                }
            } else {
                val isUp = valuesEqual(direction, 5)
                val candidateTop = candidateRect.top
                val candidateBottom = candidateRect.bottom
                val sourceTop = sourceRect.top
                val sourceBottom = sourceRect.bottom
                if (isUp) {
                    // Up applies the same rule on the vertical axis, with top in place of left and
                    // bottom in place of right.
                    if (!(sourceBottom > candidateBottom) && !(sourceTop >= candidateBottom) || !(sourceTop > candidateTop)) {
                        return false
                    }
                } else {
                    if (!valuesEqual(direction, 6)) {
                        // Any direction value other than 3, 4, 5 or 6 ends here with
                        // IllegalStateException, as in the other geometry helpers below.
                        throw IllegalStateException("This function should only be used for 2-D focus search")
                    }
                    if (!(sourceTop < candidateTop) && !(sourceBottom <= candidateTop) || !(sourceBottom < candidateBottom)) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Scores a candidate for the direction, lower being better: the squared gap between the
         * source's leading edge and the candidate's near edge along the search axis, plus the
         * squared distance between the two centers across the other axis. Example for direction 4:
         * source right 100, center y 50; candidate left 140, center y 80. Major gap 40, minor 30,
         * score 30·30 + 13·40·40 = 900 + 20800 = 21700.
         */
        @JvmStatic
        fun calculateFocusScore(direction: Int, source: Bounds, candidate: Bounds): Long {
            val isLeft = valuesEqual(direction, 3)
            val sourceTop = source.top
            val sourceLeft = source.left
            val candidateTop = candidate.top
            val candidateLeft = candidate.left
            val majorAxis: Float = if (isLeft) {
                sourceLeft - candidate.right
            } else if (valuesEqual(direction, 4)) {
                candidateLeft - source.right
            } else if (valuesEqual(direction, 5)) {
                sourceTop - candidate.bottom
            } else {
                if (!valuesEqual(direction, 6)) {
                    throw IllegalStateException("This function should only be used for 2-D focus search")
                }
                candidateTop - source.bottom
            }
            // A candidate that overlaps the source or lies behind its leading edge gets a major
            // distance of 0; toLong drops the fraction, so 39.7 counts as 39.
            val majorAxisDistance = abs(max(0.0f, majorAxis)).toLong()
            val sourceCenter: Float
            val candidateCenter: Float
            // Horizontal searches compare vertical centers and vertical searches compare
            // horizontal centers, so the minor axis is always the one across the search direction.
            if (valuesEqual(direction, 3) || valuesEqual(direction, 4)) {
                sourceCenter = source.height() / 2f + sourceTop
                candidateCenter = candidate.height() / 2f + candidateTop
            } else {
                if (!valuesEqual(direction, 5) && !valuesEqual(direction, 6)) {
                    throw IllegalStateException("This function should only be used for 2-D focus search")
                }
                sourceCenter = source.width() / 2f + sourceLeft
                candidateCenter = candidate.width() / 2f + candidateLeft
            }
            val minorAxisDistance = abs(sourceCenter - candidateCenter).toLong()
            // The major-axis distance is weighted 13 times as much as the minor-axis distance
            return minorAxisDistance * minorAxisDistance + 13 * majorAxisDistance * majorAxisDistance
        }

        /**
         * True from a font scale of 1.3 upward; exactly 1.3 already counts as large.
         */
        @JvmStatic
        fun hasLargeFontScale(context: Context): Boolean {
            return context.resources.configuration.fontScale >= 1.3f
        }

        /**
         * Below Android Q the answer is false with a debug log. When the binder calling uid is
         * this app's own uid, which is also what Binder returns outside an incoming IPC call, it
         * compares NotificationManager's notification delegate with the com.google.android.gms
         * package. A call carrying any other uid logs an error and returns false without reading
         * the delegate.
         */
        @JvmStatic
        fun isProxyNotificationEnabled(context: Context): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Platform doesn't support proxying.")
                }
                return false
            }
            if (Binder.getCallingUid() == context.applicationInfo.uid) {
                if ("com.google.android.gms" ==
                    context.getSystemService(NotificationManager::class.java)!!.notificationDelegate
                ) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "GMS core is set for proxying")
                    }
                    return true
                }
                return false
            }
            Log.e("FirebaseMessaging", "error retrieving notification delegate for package " + context.packageName)
            return false
        }

        /**
         * Keeps one InfiniteTransitionState per call site: the inner group's slot is empty only on
         * first composition, when the state is created and stored, and later passes read the same
         * object back. run is invoked on every pass, and both replaceable groups are closed with
         * end(false) in reverse order of opening so the slot structure stays balanced.
         */
        @JvmStatic
        fun rememberInfiniteTransition(composer: Composer): InfiniteTransitionState {
            val slotComposer = composer as RuntimeComposer
            slotComposer.startReplaceable(1013651573)
            slotComposer.startReplaceable(-492369756)
            var slot = slotComposer.nextSlot()
            if (slot === Composer.Empty) {
                slot = InfiniteTransitionState("InfiniteTransition")
                slotComposer.updateSlot(slot)
            }
            slotComposer.end(false)
            val transition = slot as InfiniteTransitionState
            transition.run(8, slotComposer)
            slotComposer.end(false)
            return transition
        }

        /**
         * Gathers the nearest focus nodes below node, then tries them best first relative to
         * focusedItem's focus rectangle. The best candidate that can take focus goes to onFound
         * and its result is returned at once. One that cannot is searched recursively through
         * searchFocusCandidates; if that fails it is removed and the next best is tried. false
         * means no candidate remained or none lay in the direction.
         */
        @JvmStatic
        fun searchChildren(
            node: FocusNode,
            focusedItem: FocusNode,
            direction: Int,
            onFound: (FocusNode) -> Any?,
        ): Boolean {
            val children = ArrayVector<FocusNode>()
            children.content = arrayOfNulls<FocusNode>(16)
            children.size = 0
            // The walk starts at the owner node of the given focus node; visiting the children of
            // a detached node is rejected with IllegalStateException.
            val root = node.ownerNode
            if (!root.isAttached) {
                throw IllegalStateException("visitChildren called on an unattached node")
            }
            val branches = ArrayVector<ModifierNode>()
            branches.content = arrayOfNulls<ModifierNode>(16)
            branches.size = 0
            // When the owner has a following node in its chain the walk starts there; otherwise it
            // starts from the children NodeTraversal.addChildren supplies for the owner.
            val firstChild = root.child
            if (firstChild == null) {
                NodeTraversal.addChildren(branches, root)
            } else {
                branches.add(firstChild)
            }
            // 0x400 marks focus target nodes
            while (branches.isNotEmpty()) {
                // Taking from the end makes branches a stack, so the walk is depth first and the
                // most recently added branch is explored next.
                val branch = branches.removeAt(branches.size - 1) as ModifierNode
                // A branch whose aggregated child kinds lack the focus bit holds no focus node
                // further along its chain, so the chain is skipped and NodeTraversal supplies the
                // next level instead.
                if ((branch.aggregateChildKindSet and 0x400) == 0) {
                    NodeTraversal.addChildren(branches, branch)
                    continue
                }
                var current: ModifierNode? = branch
                while (current != null) {
                    // The first node in the chain with the focus bit is where collection happens;
                    // the break below then ends this chain, so focus nodes nested deeper are not
                    // collected here and are reached later by recursing into their parent.
                    if ((current.kindSet and 0x400) != 0) {
                        var delegates: ArrayVector<ModifierNode>? = null
                        while (current != null) {
                            // A FocusNode is taken as a direct focus child of the searched node.
                            if (current is FocusNode) {
                                children.add(current)
                            } else if ((current.kindSet and 0x400) != 0 && current is DelegateHolder) {
                                // A delegating node is expanded in place. With exactly one
                                // delegate carrying the focus bit, current moves to that delegate
                                // and the loop continues with it. With two or more, the first
                                // delegate and every later one are pushed on the delegates stack,
                                // current is cleared, and they are taken off one by one below.
                                var delegate = current.firstDelegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate
                                        } else {
                                            if (delegates == null) {
                                                delegates = ArrayVector()
                                                delegates.content = arrayOfNulls<ModifierNode>(16)
                                                delegates.size = 0
                                            }
                                            if (current != null) {
                                                delegates.add(current)
                                                current = null
                                            }
                                            delegates.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // The next pending delegate, if any, is taken from the stack; the
                            // inner loop ends once current is null.
                            current = NodeTraversal.pop(delegates)
                        }
                        break
                    }
                    // This node has no focus bit, so the walk moves along the chain to its child.
                    current = current.child
                }
            }
            while (children.isNotEmpty()) {
                // findBestFocusCandidate returning null means no remaining child lies in the
                // direction, so the search ends with false even if children are left.
                val candidate = findBestFocusCandidate(children, FocusGeometry.getFocusRect(focusedItem), direction)
                    ?: return false
                // The callback's result is cast to Boolean, so onFound has to return a non-null
                // Boolean here.
                if (candidate.focusProperties().canFocus) {
                    return onFound.invoke(candidate) as Boolean
                }
                if (searchFocusCandidates(candidate, focusedItem, direction, onFound)) {
                    return true
                }
                // Each failed candidate is removed so the next pass picks a different one and the
                // loop shrinks toward empty.
                children.remove(candidate)
            }
            return false
        }

        /**
         * Moves the first baseline to the requested distance from the top. From Android P the
         * platform setter does it; older versions only adjust the top padding.
         */
        @JvmStatic
        fun setFirstBaselineToTopHeight(view: TextView, firstBaselineToTopHeight: Int) {
            UiHelpers.requireNonNegative(firstBaselineToTopHeight)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                TextViewApi28.setFirstBaselineToTopHeight(view, firstBaselineToTopHeight)
                return
            }

            // Font metrics report top and ascent as negative offsets above the baseline; top is
            // used when font padding is included because that padding reaches up to it.
            val fontMetrics: Paint.FontMetricsInt = view.paint.fontMetricsInt
            val expectedFirstBaselineToTopDistance: Int = if (view.includeFontPadding) {
                fontMetrics.top
            } else {
                fontMetrics.ascent
            }

            // Padding only grows: with ascent -30, a request of 40 sets top padding to 40 + (-30)
            // = 10, while a request of 25 leaves the current padding untouched, even if it is
            // larger than needed.
            if (firstBaselineToTopHeight > abs(expectedFirstBaselineToTopDistance)) {
                val paddingTopNeeded =
                    firstBaselineToTopHeight + expectedFirstBaselineToTopDistance
                view.setPadding(
                    view.paddingLeft,
                    paddingTopNeeded,
                    view.paddingRight,
                    view.paddingBottom
                )
            }
        }

        /**
         * Sets the distance between the last baseline of the text inside at TextView and the bottom of the TextView
         * by increasing the TextView's bottom padding, if necessary.
         */
        @JvmStatic
        fun setLastBaselineToBottomHeight(view: TextView, lastBaselineToBottomHeight: Int) {
            UiHelpers.requireNonNegative(lastBaselineToBottomHeight)

            // There is no version branch here, so every API level goes through this padding
            // adjustment; bottom and descent are positive offsets below the baseline, and bottom
            // applies when font padding is on.
            val fontMetrics: Paint.FontMetricsInt = view.paint.fontMetricsInt
            val expectedLastBaselineToBottomDistance: Int =
                if (view.includeFontPadding) fontMetrics.bottom else fontMetrics.descent

            // Example: descent 8 and a request of 20 set bottom padding to 20 - 8 = 12, while a
            // request of 6 changes nothing. Left, top and right padding are kept as they are.
            if (lastBaselineToBottomHeight > abs(expectedLastBaselineToBottomDistance)) {
                val paddingBottomNeeded =
                    lastBaselineToBottomHeight - expectedLastBaselineToBottomDistance
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    paddingBottomNeeded
                )
            }
        }

        /**
         * Maps a field kind's ordinal to a billing form element, or null when the element is not
         * to be shown. Ordinals 0 to 4 give name, email, phone and two address variants; each is
         * returned when its mode is Always (Full for addresses), dropped when the mode is Never,
         * and otherwise kept only if placeholderOverrideList contains the element's identifier.
         * Ordinal 5 gives the SEPA mandate text, returned only when includeMandate is true; any
         * other ordinal gives null.
         */
        @JvmStatic
        fun createPlaceholderElement(
            field: FieldKind,
            placeholderOverrideList: List<Any?>,
            includeMandate: Boolean,
            configuration: BillingConfiguration,
        ): FormElement? {
            val ordinal = field.ordinal
            val created: FormElement
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // Both address variants read addressMode; they differ only in the
                        // arguments passed to the AddressElement constructor.
                        val addressMode = configuration.addressMode
                        val addressElement: AddressElement
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                if (ordinal != 5) {
                                    return null
                                }
                                // The mandate element is built before includeMandate is checked,
                                // so it is constructed and then dropped when the flag is false.
                                val identifier = FieldIds.create("sepa_mandate")
                                created = MandateTextElement(R.string.sepa_mandate, identifier)
                                if (!includeMandate) {
                                    return null
                                }
                            } else {
                                addressElement = AddressElement(null, null, true, 31)
                                created = addressElement
                                if (addressMode != AddressCollectionMode.Full &&
                                    (!placeholderOverrideList.contains(addressElement.identifier) ||
                                        addressMode == AddressCollectionMode.Never)
                                ) {
                                    return null
                                }
                            }
                        } else {
                            addressElement = AddressElement(null, null, false, 63)
                            created = addressElement
                            if (addressMode != AddressCollectionMode.Full &&
                                (!placeholderOverrideList.contains(addressElement.identifier) ||
                                    addressMode == AddressCollectionMode.Never)
                            ) {
                                return null
                            }
                        }
                    } else {
                        val phoneElement = PhoneElement()
                        created = phoneElement
                        val phoneMode = configuration.phoneMode
                        // Example: a phoneMode that is neither Always nor Never, with a list
                        // lacking the phone element's identifier, gives null; the same mode with
                        // that identifier in the list gives the element.
                        if (phoneMode != CollectionMode.Always &&
                            (!placeholderOverrideList.contains(phoneElement.identifier) || phoneMode == CollectionMode.Never)
                        ) {
                            return null
                        }
                    }
                } else {
                    val emailElement = EmailElement()
                    created = emailElement
                    val emailMode = configuration.emailMode
                    if (emailMode != CollectionMode.Always &&
                        (!placeholderOverrideList.contains(emailElement.identifier) || emailMode == CollectionMode.Never)
                    ) {
                        return null
                    }
                }
            } else {
                val nameElement = NameElement()
                created = nameElement
                val nameMode = configuration.nameMode
                if (nameMode != CollectionMode.Always &&
                    (!placeholderOverrideList.contains(nameElement.identifier) || nameMode == CollectionMode.Never)
                ) {
                    return null
                }
            }
            return created
        }

        /**
         * Walks down the active focus chain, dispatching on the state ordinal. Ordinal 1 requires
         * an active child and searches relative to it. Ordinal 3 hands the node itself to onFound
         * when its focus properties allow focus, otherwise gives false. Ordinals 0 and 2 search
         * the node's focusable children with searchFocusInGroup, and any other ordinal throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun findNextFocusInActiveParent(
            node: FocusNode,
            direction: Int,
            onFound: (FocusNode) -> Any?,
        ): Boolean? {
            val ordinal = node.state.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // A node in state ordinal 1 without an active child breaks this method's
                    // invariant and throws.
                    val focusedChild = FocusGeometry.getActiveChild(node)
                        ?: throw IllegalStateException("ActiveParent must have a focusedChild")
                    val childOrdinal = focusedChild.state.ordinal
                    if (childOrdinal != 0) {
                        if (childOrdinal == 1) {
                            // The child is itself in state ordinal 1, so the search first
                            // continues one level down. Any result other than false, including
                            // null, is returned unchanged; only false lets this level try its own
                            // children.
                            val result = findNextFocusInActiveParent(focusedChild, direction, onFound)
                            if (result != false) {
                                return result
                            }
                            // After a failed deeper search the child must still be ActiveParent;
                            // the search then runs among this node's children, measured from the
                            // deepest active focus node found under the child.
                            if (focusedChild.state != FocusStatus.ActiveParent) {
                                throw IllegalStateException("Check failed.")
                            }
                            val activeNode = FocusGeometry.findActiveFocusNode(focusedChild)
                                ?: throw IllegalStateException("ActiveParent must have a focusedChild")
                            return searchFocusCandidates(node, activeNode, direction, onFound)
                        }
                        // An active child with ordinal 3 is rejected with the same error as a
                        // missing child. Unknown ordinals throw NoWhenBranchMatchedException.
                        if (childOrdinal != 2) {
                            if (childOrdinal != 3) {
                                throw NoWhenBranchMatchedException()
                            }
                            throw IllegalStateException("ActiveParent must have a focusedChild")
                        }
                    }
                    // A child in state ordinal 0 or 2 serves directly as the reference rectangle
                    // for a search among this node's children.
                    return searchFocusCandidates(node, focusedChild, direction, onFound)
                }
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw NoWhenBranchMatchedException()
                    }
                    // onFound's result is cast to Boolean, so a null return would throw here.
                    return if (node.focusProperties().canFocus) onFound.invoke(node) as Boolean else false
                }
            }
            return searchFocusInGroup(node, direction, onFound)
        }

        /**
         * Reads the Long as an unsigned 64-bit value. The upper 53 bits (value ushr 11) convert to
         * Double exactly, multiplying by 2048 puts them back in place, and the low 11 bits are
         * added. Example: -1L gives (2^53 - 1)·2048 + 2047 = 2^64 - 1, which rounds to
         * 1.8446744073709552E19 rather than -1.0.
         */
        @JvmStatic
        fun toUnsignedDouble(value: Long): Double {
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }

        /**
         * Undoes wrapActionModeCallback: from Android O an ActionModeCallbackWrapper yields its
         * wrapped callback, and anything else, including null, is returned as is.
         */
        @JvmStatic
        fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && callback is ActionModeCallbackWrapper) {
                callback.wrappedCallback
            } else {
                callback
            }
        }

        /**
         * Wraps only on Android O and O_MR1, only non-null callbacks, and never a callback that is
         * already a wrapper, so repeated calls do not nest wrappers. On other versions the
         * callback passes through unchanged.
         */
        @JvmStatic
        fun wrapActionModeCallback(
            callback: ActionMode.Callback?,
            textView: TextView,
        ): ActionMode.Callback? {
            return if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1 &&
                callback !is ActionModeCallbackWrapper && callback != null
            ) {
                ActionModeCallbackWrapper(callback, textView)
            } else {
                callback
            }
        }

        /**
         * Pairs the width with a SolidBrush of the given packed color.
         */
        @JvmStatic
        fun borderStroke(width: Float, color: Long): BorderLine {
            return BorderLine(width, SolidBrush(color))
        }

        /**
         * Renders the pay button through PayButtons.payButton. Each tracked value gets a three-bit
         * field in the dirty flags; when the caller's changed flags leave a field at zero the
         * composer is asked, and the field gets its higher value for a change or its lower value
         * for none. The body is skipped only when the masked flags equal the all-unchanged pattern
         * and the composer is skipping.
         */
        @JvmStatic
        fun GooglePayButton(
            enabled: Boolean,
            buttonType: PayButtonType,
            amount: PaymentAmount,
            shouldSelectAddGoogleCard: Boolean,
            onClickListener: Action,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val scope = ButtonScope.INSTANCE
            val slotComposer = composer as RuntimeComposer
            slotComposer.startRestart(-1165951964)
            var dirty: Int
            // ButtonScope.INSTANCE occupies the lowest field even though it is not a parameter, so
            // enabled starts at the second field.
            if ((changed and 0xe) == 0) {
                dirty = (if (slotComposer.changedObject(scope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (slotComposer.changedBoolean(enabled)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (slotComposer.changedObject(buttonType)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (slotComposer.changedObject(amount)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (slotComposer.changedBoolean(shouldSelectAddGoogleCard)) 16384 else 8192)
            }
            // 0x180000 is merged in unconditionally; 599186 equals the six unchanged values 2 + 16
            // + 128 + 1024 + 8192 + 65536 = 74898 plus 0x80000 from that constant, so skipping
            // needs every tracked field to report no change.
            val flags = (if ((0x70000 and changed) == 0) {
                dirty or (if (slotComposer.changedInstance(onClickListener)) 131072 else 65536)
            } else {
                dirty
            }) or 0x180000
            val finalModifier: Modifier
            if ((0x2db6db and flags) == 599186 && slotComposer.isSkipping()) {
                slotComposer.skipToEnd()
                finalModifier = modifier
            } else {
                val root = Modifier
                // Context and inspection mode come from composition locals, and a change in either
                // one also invalidates the cached JSON below.
                val context = slotComposer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
                val inspectionMode = slotComposer.consume(InspectionLocals.LOCAL_INSPECTION_MODE) as Boolean
                slotComposer.startReplaceable(1411029211)
                val contextChanged = slotComposer.changedObject(context) or slotComposer.changedBoolean(inspectionMode)
                // The amount counts as changed when its field holds 2048, or when bit 0x1000 is
                // set and the composer reports a change; enabled counts as changed when its field
                // holds 32.
                val invalid = ((flags and 0x1c00) == 2048 ||
                    (flags and 0x1000) != 0 && slotComposer.changedObject(amount)) or
                    contextChanged or
                    ((flags and 0x70) == 32)
                var slot = slotComposer.nextSlot()
                // The JSON string is cached in a slot and rebuilt only on first composition or
                // when invalid is true, so unchanged inputs reuse the same string. In inspection
                // mode GooglePayJsonFactory is not called at all.
                if (invalid || slot === Composer.Empty) {
                    val json = if (inspectionMode) {
                        ""
                    } else {
                        // The factory's payment-method object for amount and enabled is wrapped in
                        // a one-element JSONArray before being stored as text.
                        JSONArray().put(GooglePayJsonFactory(context).createPaymentMethodJson(amount, enabled)).toString()
                    }
                    slot = json
                    slotComposer.updateSlot(slot)
                }
                val json = slot as String
                slotComposer.end(false)
                // The button theme is the inverse of the app theme: a dark app theme gives
                // ButtonTheme.Light and a light one ButtonTheme.Dark.
                val theme = if (Themes.isDarkTheme(slotComposer)) ButtonTheme.Light else ButtonTheme.Dark
                slotComposer.startReplaceable(1411029879)
                // The button modifier is built from the bare Modifier, not from the modifier
                // argument, and carries the google-pay-button test tag.
                val buttonModifier = TestTags.tag(
                    androidx.compose.foundation.layout.c_2.e(root, 1.0f),
                    "google-pay-button",
                )
                // Labels follow buttonType ordinals 0 to 7, and any other ordinal throws
                // NoWhenBranchMatchedException.
                val label = when (buttonType.ordinal) {
                    0 -> ButtonLabel.Buy
                    1 -> ButtonLabel.Book
                    2 -> ButtonLabel.Checkout
                    3 -> ButtonLabel.Donate
                    4 -> ButtonLabel.Order
                    5 -> ButtonLabel.Pay
                    6 -> ButtonLabel.Subscribe
                    7 -> ButtonLabel.Plain
                    else -> throw NoWhenBranchMatchedException()
                }
                // The corner radius passed along comes from the shape settings UiHelpers reads
                // through the composer.
                PayButtons.payButton(
                    onClickListener,
                    json,
                    buttonModifier,
                    theme,
                    label,
                    UiHelpers.shapeSettings(slotComposer).cornerRadius,
                    shouldSelectAddGoogleCard,
                    slotComposer,
                    (flags shr 15 and 0xe) or (flags shl 6 and 0x380000),
                )
                slotComposer.end(false)
                finalModifier = root
            }
            // When endRestart returns a scope, the block stored on it captures the arguments and
            // the original changed flags so the function can be run again.
            val restartScope = slotComposer.endRestart()
            if (restartScope != null) {
                // The restart block receives finalModifier, which is the empty Modifier
                // whenever the body ran.
                restartScope.updateBlock = GooglePayButtonRestart(
                    enabled, buttonType, amount, shouldSelectAddGoogleCard, onClickListener, finalModifier, changed
                )
            }
        }

        /**
         * Renders text either as one plain text call or, for non-empty text, as a CharacterRow
         * laid out in a constrained box with the text's grapheme boundaries, a separator string
         * and a line limit. Only the text, color and style are compared through the composer; the
         * other fields are forced to fixed flag values by the constants merged in.
         */
        @JvmStatic
        fun CharacterSplitText(
            text: String,
            modifier: Modifier?,
            color: Long,
            fontSize: Long,
            fontStyle: FontStyleValue?,
            fontWeight: FontWeightValue?,
            fontFamily: FontFamilyValue?,
            letterSpacing: Long,
            textDecoration: TextDecor?,
            textAlign: TextAlignment?,
            lineHeight: Long,
            softWrap: Boolean,
            onTextLayout: Function1<*, *>?,
            style: TextStyle,
            separator: Char,
            maxLines: Int,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            var fontSizeValue = fontSize
            var letterSpacingValue = letterSpacing
            var lineHeightValue = lineHeight
            var softWrapValue = softWrap
            var separatorValue = separator
            var maxLinesValue = maxLines
            val slotComposer = composer as RuntimeComposer
            slotComposer.startRestart(-444925138)
            val dirty = (if ((changed and 0xe) == 0) {
                (if (slotComposer.changedObject(text)) 4 else 2) or changed
            } else {
                changed
            }) or 0x30
            val dirtyWithColor = (if ((changed and 0x380) == 0) {
                dirty or (if (slotComposer.changedLong(color)) 256 else 128)
            } else {
                dirty
            }) or 0x36db6c00
            val dirty1 = changed1 or 0x1b6
            val dirty1WithStyle = (if ((changed1 and 0x1c00) == 0) {
                dirty1 or (if (slotComposer.changedObject(style)) 2048 else 1024)
            } else {
                dirty1
            }) or 0x36000
            val fontStyleValue: FontStyleValue?
            val fontWeightValue: FontWeightValue?
            val fontFamilyValue: FontFamilyValue?
            val textDecorationValue: TextDecor?
            val textAlignValue: TextAlignment?
            val onTextLayoutValue: Function1<*, *>?
            val modifierValue: Modifier?
            if ((dirtyWithColor and 0x5b6db6db) == 306783378 &&
                (0x5b6db and dirty1WithStyle) == 74898 &&
                slotComposer.isSkipping()
            ) {
                // Skipping needs the masked flags of both words to equal fixed patterns and the
                // composer to be skipping; the incoming values are then carried unchanged into the
                // restart block.
                slotComposer.skipToEnd()
                modifierValue = modifier
                fontStyleValue = fontStyle
                fontWeightValue = fontWeight
                fontFamilyValue = fontFamily
                textDecorationValue = textDecoration
                textAlignValue = textAlign
                onTextLayoutValue = onTextLayout
            } else {
                slotComposer.startDefaults()
                // When bit 1 of changed is set and the defaults are still valid, the argument
                // values are kept; otherwise the block below assigns its own values.
                if ((changed and 1) != 0 && !slotComposer.defaultsInvalid()) {
                    slotComposer.skipToEnd()
                    modifierValue = modifier
                    fontStyleValue = fontStyle
                    fontWeightValue = fontWeight
                    fontFamilyValue = fontFamily
                    textDecorationValue = textDecoration
                    textAlignValue = textAlign
                    onTextLayoutValue = onTextLayout
                } else {
                    // On this path fontSize, letterSpacing and lineHeight all become
                    // TextSize.UNSPECIFIED, softWrap becomes true, separator '.', maxLines 3,
                    // onTextLayout IgnoreLayout, the modifier the bare Modifier, and the font and
                    // alignment values null, whatever was passed in.
                    val root = Modifier
                    fontSizeValue = TextSize.UNSPECIFIED
                    val ignoreLayout = IgnoreLayout.INSTANCE
                    letterSpacingValue = fontSizeValue
                    lineHeightValue = letterSpacingValue
                    onTextLayoutValue = ignoreLayout
                    softWrapValue = true
                    fontStyleValue = null
                    fontWeightValue = null
                    fontFamilyValue = null
                    textDecorationValue = null
                    textAlignValue = null
                    separatorValue = '.'
                    maxLinesValue = 3
                    modifierValue = root
                }
                slotComposer.endDefaults()
                val resolvedMaxLines: Int
                // Empty text skips the grapheme split and goes straight to a single text call with
                // the resolved values.
                if (text.length == 0) {
                    slotComposer.startReplaceable(152086776)
                    val shifted = dirty1WithStyle shl 9
                    TextComponents.text(
                        text, null, color, fontSizeValue, fontStyleValue, fontWeightValue, fontFamilyValue,
                        letterSpacingValue, textDecorationValue, textAlignValue, lineHeightValue, 0, softWrapValue,
                        0, 0, onTextLayoutValue, style, slotComposer, dirtyWithColor and 0x7fffff8e,
                        (dirty1WithStyle and 0xe) or (dirty1WithStyle shl 3 and 0x380) or
                            (0x70000 and shifted) or (shifted and 0x380000),
                        26626,
                    )
                    slotComposer.end(false)
                    resolvedMaxLines = maxLinesValue
                } else {
                    slotComposer.startReplaceable(152087267)
                    val reference = kotlin.jvm.internal.Ref.ObjectRef<String>()
                    // The separator is repeated once per allowed line: '.' with maxLines 3 gives
                    // "...". A negative maxLines makes repeat throw IllegalArgumentException.
                    val separators = separatorValue.toString().repeat(maxLinesValue)
                    // Properly handle Unicode characters with BreakIterator
                    val characterInstance = BreakIterator.getCharacterInstance()
                    characterInstance.setText(text)
                    // Extract individual user-perceived characters (grapheme clusters)
                    val boundaries = ArrayList<Int>()
                    // Each next() moves past one grapheme cluster, so boundaries holds the end
                    // offset of every cluster and never 0: "abc" gives [1, 2, 3], while a letter
                    // followed by a combining accent yields a single boundary after both chars.
                    while (characterInstance.next() != BreakIterator.DONE) {
                        boundaries.add(characterInstance.current())
                    }
                    resolvedMaxLines = maxLinesValue
                    val content = CharacterRow(
                        reference, text, separatorValue, color, fontSizeValue, fontStyleValue, fontWeightValue,
                        fontFamilyValue, letterSpacingValue, textDecorationValue, textAlignValue, lineHeightValue,
                        softWrapValue, style, separators, onTextLayoutValue, resolvedMaxLines, boundaries,
                    )
                    // The row content is placed inside LayoutContainers.constrainedBox using the
                    // resolved modifier.
                    LayoutContainers.constrainedBox(modifierValue, content, slotComposer, dirtyWithColor shr 3 and 0xe, 0)
                    slotComposer.end(false)
                }
                maxLinesValue = resolvedMaxLines
            }
            // The restart block captures the resolved values rather than the raw arguments, so a
            // rerun starts from what this pass actually used.
            val restartScope = slotComposer.endRestart()
            if (restartScope != null) {
                restartScope.updateBlock = CharacterTextRestart(
                    text, modifierValue, color, fontSizeValue, fontStyleValue, fontWeightValue, fontFamilyValue,
                    letterSpacingValue, textDecorationValue, textAlignValue, lineHeightValue, softWrapValue,
                    onTextLayoutValue, style, separatorValue, maxLinesValue, changed, changed1,
                )
            }
        }

        /**
         * Forwards to EditTopBar with the height fixed at 0 and with bits of changed shifted and
         * masked into new positions plus the constant 8; the restart block stores that same 0.
         */
        @JvmStatic
        fun EditTopBarWrapper(
            height: Float,
            changed: Int,
            composer: Composer,
            handleBackPressed: Action,
            toggleEditing: Action,
            state: TopBarState,
        ) {
            val slotComposer = composer as RuntimeComposer
            slotComposer.startRestart(-830939492)
            val elevation = 0f
            val shifted = changed shl 3
            EditTopBar(
                elevation,
                (shifted and 0x1c00) or ((changed shr 6 and 0x70) or 8 or (shifted and 0x380)),
                slotComposer,
                handleBackPressed,
                toggleEditing,
                state,
            )
            val restartScope = slotComposer.endRestart()
            if (restartScope != null) {
                restartScope.updateBlock = TopBarRestart(state, handleBackPressed, toggleEditing, elevation, changed)
            }
        }

        /**
         * Builds the sheet's top bar from three composable lambdas: one from SheetLambdas on the
         * state, a NavigationIcon given the state, keyboard controller, back action and icon
         * color, and an EditAction given the state, icon color and edit action. The background is
         * the Material surface color and height is passed straight through.
         */
        @JvmStatic
        fun EditTopBar(
            height: Float,
            changed: Int,
            composer: Composer,
            onNavigationIconPressed: Action,
            onEditIconPressed: Action,
            state: TopBarState,
        ) {
            val slotComposer = composer as RuntimeComposer
            slotComposer.startRestart(-919139988)
            // The software keyboard controller is read here only to be handed to the navigation
            // icon lambda.
            val textInput = slotComposer.consume(UiLocals.LOCAL_TEXT_INPUT) as SoftwareKeyboardController
            val iconColor = Theme.colors(slotComposer).appBarIcon
            val backgroundColor = MaterialColors.current(slotComposer).surface()
            AppBars.topBar(
                ComposableLambdas.create(slotComposer, -547937488, SheetLambdas(state, 29)),
                null,
                ComposableLambdas.create(
                    slotComposer, -203109326, NavigationIcon(state, textInput, onNavigationIconPressed, iconColor)
                ),
                ComposableLambdas.create(slotComposer, 734056539, EditAction(state, iconColor, onEditIconPressed)),
                backgroundColor,
                0L,
                height,
                slotComposer,
                (changed shl 15 and 0x380000) or 0xd86,
                34,
            )
            val restartScope = slotComposer.endRestart()
            if (restartScope != null) {
                restartScope.updateBlock = TopBarRestart(state, onNavigationIconPressed, onEditIconPressed, height, changed)
            }
        }

        /**
         * Shows an alert dialog controlled by shouldShowDialog whose content is a
         * ChoiceDialogContent lambda built from the title, subtitle, choices, colors and selection
         * callback, with onDismiss passed to the dialog itself. There is no skip check here, so
         * AlertDialogs.show is called on every pass and the restart block stores every argument.
         */
        @JvmStatic
        fun ChoiceDialog(
            shouldShowDialog: Boolean,
            title: ResolvableText,
            subtitle: SubtitleText,
            choices: List<*>,
            onChoiceSelected: Function1<*, *>,
            choiceTextColor: Long,
            backgroundColor: Long,
            onDismiss: Action,
            composer: Composer,
            changed: Int,
        ) {
            val slotComposer = composer as RuntimeComposer
            slotComposer.startRestart(1512223510)
            AlertDialogs.show(
                shouldShowDialog,
                onDismiss,
                null,
                0L,
                null,
                null,
                ComposableLambdas.create(
                    slotComposer,
                    -2072682231,
                    ChoiceDialogContent(title, choiceTextColor, choices, subtitle, backgroundColor, onChoiceSelected),
                ),
                slotComposer,
                (changed and 0xe) or 0x180000 or (changed shr 18 and 0x70),
                60,
            )
            val restartScope = slotComposer.endRestart()
            if (restartScope != null) {
                restartScope.updateBlock = ChoiceDialogRestart(
                    shouldShowDialog, title, subtitle, choices, onChoiceSelected, choiceTextColor, backgroundColor,
                    onDismiss, changed,
                )
            }
        }

        /**
         * Draws a rounded, colored badge with the text TEST MODE inside a box. The body is skipped
         * only when changed is 0 and the composer is skipping, because there are no other
         * parameters to compare.
         */
        @JvmStatic
        fun TestModeBanner(changed: Int, composer: Composer) {
            val slotComposer = composer as RuntimeComposer
            slotComposer.startRestart(1806667293)
            if (changed == 0 && slotComposer.isSkipping()) {
                slotComposer.skipToEnd()
            } else {
                // Background and text colors come from the testmode_background and testmode_text
                // color resources.
                val backgroundColor = ResourceColors.color(R.color.testmode_background, slotComposer)
                val textColor = ResourceColors.color(R.color.testmode_text, slotComposer)
                val modifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.b(Modifier, backgroundColor, CornerShapes.rounded(5f)),
                    6f, 2f,
                )
                slotComposer.startReplaceable(733328855)
                val measurePolicy = BoxPolicies.remember(Alignments.DEFAULT, false, slotComposer)
                slotComposer.startReplaceable(-1323940314)
                val keyHash = slotComposer.compoundKeyHash
                val locals = slotComposer.currentLocals()
                val constructor = NodeOps.CONSTRUCTOR
                val content = ComposeSupport.materializerOf(modifier)
                // Node emission runs in a fixed order: start the node, create it while inserting
                // or reuse the existing one, then apply the measure policy and locals. These
                // updates target the node just started, so they must come after startNode.
                slotComposer.startNode()
                if (slotComposer.inserting) {
                    slotComposer.createNode(constructor)
                } else {
                    slotComposer.useNode()
                }
                Updaters.applyUpdate(slotComposer, measurePolicy, NodeOps.SET_MEASURE_POLICY)
                Updaters.applyUpdate(slotComposer, locals, NodeOps.SET_LOCALS)
                val setKeyHash = NodeOps.SET_KEY_HASH
                // Comparing with the stored slot avoids rewriting the key hash during
                // recomposition when it has not changed.
                if (slotComposer.inserting || slotComposer.nextSlot() != keyHash) {
                    KeyHashes.apply(keyHash, slotComposer, keyHash, setKeyHash)
                }
                GroupCalls.invokeContent(0, content, SkippableUpdater(slotComposer), slotComposer, 2058660585)
                // The only styling set on the text is the text color and FontWeightValue.STRONG;
                // size, letter spacing and line height are passed as 0.
                TextComponents.text(
                    "TEST MODE", null, textColor, 0L, null, FontWeightValue.STRONG, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, slotComposer, 196614, 0, 131034,
                )
                // endGroups runs after the text, so the text is emitted inside the box node.
                GroupCalls.endGroups(slotComposer, false, true, false, false)
            }
            val restartScope = slotComposer.endRestart()
            if (restartScope != null) {
                restartScope.updateBlock = BannerRestart(changed, 1)
            }
        }

        /**
         * Draws a clickable row: an optional leading image, a label, a flexible spacer and a
         * trailing icon that is visible only when isSelected is true.
         */
        @JvmStatic
        fun LabeledIconRow(
            text: String,
            icon: Int?,
            isSelected: Boolean,
            iconTint: Long,
            onClick: Action,
            composer: Composer,
            changed: Int,
        ) {
            val slotComposer = composer as RuntimeComposer
            slotComposer.startRestart(1338040217)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (slotComposer.changedObject(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (slotComposer.changedObject(icon)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (slotComposer.changedBoolean(isSelected)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (slotComposer.changedLong(iconTint)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (slotComposer.changedInstance(onClick)) 16384 else 8192)
            }
            // Worked example: with changed 0 and all five inputs unchanged, the fields collect 2 +
            // 16 + 128 + 1024 + 8192 = 9362, exactly the value required to skip; any changed input
            // puts its higher value in its field and forces the body to run.
            if ((0xb6db and dirty) == 9362 && slotComposer.isSkipping()) {
                slotComposer.skipToEnd()
            } else {
                val verticalAlignment = Alignments.VERTICAL_CENTER
                val arrangement = Arrangements.START
                val root = Modifier
                val rowModifier = androidx.compose.foundation.layout.c_2.k(
                    androidx.compose.foundation.layout.c_2.e(root, 1.0f), 48f, 0.0f, 13
                )
                slotComposer.startReplaceable(-1164584901)
                // onClick's field holding 16384 means the composer saw a new lambda instance, so
                // the ClickForwarder is rebuilt; otherwise the stored one is reused and the
                // clickable modifier keeps the same action object.
                val onClickChanged = (0xe000 and dirty) == 16384
                var slot = slotComposer.nextSlot()
                if (onClickChanged || slot === Composer.Empty) {
                    slot = ClickForwarder(onClick, 5)
                    slotComposer.updateSlot(slot)
                }
                val clickAction = slot as Action
                slotComposer.end(false)
                val clickableModifier = androidx.compose.foundation.a_2.e(7, rowModifier, null, clickAction, false)
                slotComposer.startReplaceable(693286680)
                // The row uses START arrangement with its children centered vertically.
                val measurePolicy = RowPolicies.create(arrangement, verticalAlignment, slotComposer)
                slotComposer.startReplaceable(-1323940314)
                val keyHash = slotComposer.compoundKeyHash
                val locals = slotComposer.currentLocals()
                val constructor = NodeOps.CONSTRUCTOR
                val content = ComposeSupport.materializerOf(clickableModifier)
                slotComposer.startNode()
                if (slotComposer.inserting) {
                    slotComposer.createNode(constructor)
                } else {
                    slotComposer.useNode()
                }
                Updaters.applyUpdate(slotComposer, measurePolicy, NodeOps.SET_MEASURE_POLICY)
                Updaters.applyUpdate(slotComposer, locals, NodeOps.SET_LOCALS)
                val setKeyHash = NodeOps.SET_KEY_HASH
                if (slotComposer.inserting || slotComposer.nextSlot() != keyHash) {
                    KeyHashes.apply(keyHash, slotComposer, keyHash, setKeyHash)
                }
                GroupCalls.invokeContent(0, content, SkippableUpdater(slotComposer), slotComposer, 2058660585)
                val rowScope = RowScopeValue.INSTANCE
                // The leading image has its own replaceable group so the group structure stays the
                // same whether icon is null or not; icon is a resource id loaded through
                // Painters.fromResource.
                slotComposer.startReplaceable(576049792)
                if (icon != null) {
                    Images.image(
                        Painters.fromResource(icon, slotComposer),
                        null,
                        androidx.compose.foundation.layout.a_2.n(root, 13f, 0.0f, 0.0f, 0.0f, 14),
                        null,
                        null,
                        0.0f,
                        null,
                        slotComposer,
                        440,
                        120,
                    )
                }
                slotComposer.end(false)
                val startPadding = 16f
                val textModifier = androidx.compose.foundation.layout.a_2.n(root, startPadding, 0.0f, 0.0f, 0.0f, 14)
                slotComposer.startReplaceable(576050122)
                // Selected rows use the palette's primary color and STRONG weight for the label;
                // unselected rows use iconTint and REGULAR weight.
                val textColor = if (isSelected) {
                    (slotComposer.consume(PaletteLocals.LOCAL_PALETTE) as ColorPalette).primary()
                } else {
                    iconTint
                }
                slotComposer.end(false)
                TextComponents.text(
                    text, textModifier, textColor, 0L, null,
                    if (isSelected) FontWeightValue.STRONG else FontWeightValue.REGULAR,
                    null, 0L, null, null, 0L, 0, false, 1, 0, null, null, slotComposer,
                    (dirty and 0xe) or 0x30, 3072, 122840,
                )
                // The weighted spacer takes the remaining width, pushing the trailing icon to the
                // row's end.
                Spacers.spacer(slotComposer, rowScope.weight(root, 1.0f, true))
                // The trailing icon is always laid out; isSelected only switches its alpha
                // argument between 1 and 0, so the row keeps the same layout either way.
                IconViews.icon(
                    android.support.v4.media.session.a_2.C(),
                    null,
                    UiHelpers.alpha(
                        androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.c_2.f(root, 20f),
                            8f, 0.0f, startPadding, 0.0f, 10,
                        ),
                        if (isSelected) 1.0f else 0.0f,
                    ),
                    (slotComposer.consume(PaletteLocals.LOCAL_PALETTE) as ColorPalette).primary(),
                    slotComposer,
                    48,
                    0,
                )
                GroupCalls.endGroups(slotComposer, false, true, false, false)
            }
            val restartScope = slotComposer.endRestart()
            if (restartScope != null) {
                restartScope.updateBlock = LabeledIconRowRestart(text, icon, isSelected, iconTint, onClick, changed)
            }
        }

        /**
         * Draws a text button tagged PaymentSheetEditButton whose label uses the typography's font
         * and a scaled text size. The skip check needs the four fields to read 2 + 16 + 128 + 1024
         * = 1170, the sum of their unchanged values.
         */
        @JvmStatic
        fun EditButton(
            labelResId: Int,
            shouldShowList: Boolean,
            textColor: Long,
            onClick: Action,
            composer: Composer,
            changed: Int,
        ) {
            val slotComposer = composer as RuntimeComposer
            slotComposer.startRestart(-555214987)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (slotComposer.changedInt(labelResId)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (slotComposer.changedBoolean(shouldShowList)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (slotComposer.changedLong(textColor)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (slotComposer.changedInstance(onClick)) 2048 else 1024)
            }
            if ((dirty and 0x16db) == 1170 && slotComposer.isSkipping()) {
                slotComposer.skipToEnd()
            } else {
                val context = slotComposer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
                val density = slotComposer.consume(UiLocals.LOCAL_DENSITY) as PixelDensity
                val typography = Theme.typography(slotComposer)
                slotComposer.startReplaceable(1067329039)
                val typographyChanged = slotComposer.changedObject(typography)
                var slot = slotComposer.nextSlot()
                val empty = Composer.Empty
                // The typeface is cached per typography object: it is loaded once and reloaded
                // only when changedObject reports a different typography.
                if (typographyChanged || slot === empty) {
                    val fontResId: Number? = typography.fontResId
                    // A null fontResId and a failed load both end in Typeface.DEFAULT, so the slot
                    // never holds null.
                    var typeface: Typeface? = if (fontResId == null) null else FontLoading.load(context, fontResId.toInt())
                    if (typeface == null) {
                        typeface = Typeface.DEFAULT
                    }
                    slot = typeface
                    slotComposer.updateSlot(slot)
                }
                val typeface = slot as Typeface
                slotComposer.end(false)
                slotComposer.startReplaceable(1067329214)
                val scaleChanged = slotComposer.changedObject(typography)
                var sizeSlot = slotComposer.nextSlot()
                if (scaleChanged || sizeSlot === empty) {
                    // Example: if the default scale's size were 14 and sizeScale 1.2,
                    // density.toTextSize receives 16.8. The packed result is cached under the same
                    // typography key, so a density change alone does not recompute it.
                    val packed = density.toTextSize(TextSize.numericValue(TypeScale.DEFAULT.textSize) * typography.sizeScale)
                    sizeSlot = TextSize(packed)
                    slotComposer.updateSlot(sizeSlot)
                }
                val fontSize = (sizeSlot as TextSize).packed
                slotComposer.end(false)
                Buttons.textButton(
                    onClick,
                    TestTags.tag(Modifier, "PaymentSheetEditButton"),
                    shouldShowList,
                    null,
                    ComposableLambdas.create(
                        slotComposer, 1983637009, EditButtonLabel(labelResId, textColor, fontSize, typeface)
                    ),
                    slotComposer,
                    (dirty shr 9 and 0xe) or 0x6030 or (dirty shl 3 and 0x380),
                    8,
                )
            }
            val restartScope = slotComposer.endRestart()
            if (restartScope != null) {
                restartScope.updateBlock = EditButtonRestart(labelResId, shouldShowList, textColor, onClick, changed)
            }
        }

        /**
         * Shorthand for ValueAnimation with an initial value of 0f, the Float converter and the
         * label FloatAnimation; defaults 0 keeps that label.
         */
        @JvmStatic
        fun FloatAnimation(
            infiniteTransition: InfiniteTransitionState,
            targetValue: Float,
            animationSpec: AnimationSpecValue,
            composer: Composer,
        ): TransitionAnimation {
            val slotComposer = composer as RuntimeComposer
            slotComposer.startReplaceable(-644770905)
            val animation = ValueAnimation(
                infiniteTransition,
                0.0f,
                targetValue,
                Converters.FLOAT,
                animationSpec,
                "FloatAnimation",
                slotComposer,
                0,
            )
            slotComposer.end(false)
            return animation
        }

        /**
         * Builds a TransitionAnimation on the given infinite transition once per call site and
         * keeps it across passes.
         */
        @JvmStatic
        fun ValueAnimation(
            infiniteTransition: InfiniteTransitionState,
            initialValue: Number,
            targetValue: Number,
            typeConverter: ValueConverter,
            animationSpec: AnimationSpecValue,
            label: String,
            composer: Composer,
            defaults: Int,
        ): TransitionAnimation {
            val slotComposer = composer as RuntimeComposer
            slotComposer.startReplaceable(-1062847727)
            // When bit 0x10 of defaults is set the label argument is ignored in favour of
            // ValueAnimation.
            val resolvedLabel = if ((defaults and 0x10) != 0) "ValueAnimation" else label
            slotComposer.startReplaceable(-492369756)
            // The animation is created only while the slot is empty, so later values of
            // initialValue, targetValue or animationSpec do not rebuild it; they are handed over
            // through the side effect below.
            var slot = slotComposer.nextSlot()
            if (slot === Composer.Empty) {
                slot = TransitionAnimation(
                    infiniteTransition, initialValue, targetValue, typeConverter, animationSpec, resolvedLabel
                )
                slotComposer.updateSlot(slot)
            }
            slotComposer.end(false)
            val animation = slot as TransitionAnimation
            // UpdateAnimation carries the current initial value, target and spec for the
            // remembered animation and is registered on every pass.
            Updaters.sideEffect(UpdateAnimation(initialValue, animation, targetValue, animationSpec, 2), slotComposer)
            // The disposable effect is keyed on the animation object and given a DisposeAction
            // holding the transition and the animation.
            Updaters.disposableEffect(animation, DisposeAction(7, infiniteTransition, animation), slotComposer)
            slotComposer.end(false)
            return animation
        }

        /**
         * Decides whether candidate should replace current as the best rectangle. It returns true
         * only when candidate overlaps the source's beam and current does not, and then either
         * current is not wholly beyond the source in the search direction, or the search is
         * horizontal, or the candidate's gap is below current's far-edge distance (at least 1).
         */
        @JvmStatic
        fun isBetterDirectionalCandidate(source: Bounds, candidate: Bounds, current: Bounds, direction: Int): Boolean {
            if (!beamOverlaps(direction, current, source) && beamOverlaps(direction, candidate, source)) {
                val isLeft = valuesEqual(direction, 3)
                val currentTop = current.top
                val currentBottom = current.bottom
                val currentLeft = current.left
                val currentRight = current.right
                val sourceBottom = source.bottom
                val sourceTop = source.top
                val sourceRight = source.right
                val sourceLeft = source.left
                // If current does not lie entirely past the source's leading edge, the in-beam
                // candidate wins at once.
                if (isLeft) {
                    if (!(sourceLeft >= currentRight)) {
                        return true
                    }
                } else if (valuesEqual(direction, 4)) {
                    if (!(sourceRight <= currentLeft)) {
                        return true
                    }
                } else if (valuesEqual(direction, 5)) {
                    if (!(sourceTop >= currentBottom)) {
                        return true
                    }
                } else {
                    if (!valuesEqual(direction, 6)) {
                        throw IllegalStateException("This function should only be used for 2-D focus search")
                    }
                    if (!(sourceBottom <= currentTop)) {
                        return true
                    }
                }
                // Only up and down searches reach the distance comparison; left and right fall
                // through to true.
                if (!valuesEqual(direction, 3) && !valuesEqual(direction, 4)) {
                    val majorDistance: Float = if (valuesEqual(direction, 3)) {
                        sourceLeft - candidate.right
                    } else if (valuesEqual(direction, 4)) {
                        candidate.left - sourceRight
                    } else if (valuesEqual(direction, 5)) {
                        sourceTop - candidate.bottom
                    } else {
                        if (!valuesEqual(direction, 6)) {
                            throw IllegalStateException("This function should only be used for 2-D focus search")
                        }
                        candidate.top - sourceBottom
                    }
                    val majorAxisDistance = max(0.0f, majorDistance)
                    val farEdgeDistance: Float = if (valuesEqual(direction, 3)) {
                        sourceLeft - currentLeft
                    } else if (valuesEqual(direction, 4)) {
                        currentRight - sourceRight
                    } else if (valuesEqual(direction, 5)) {
                        sourceTop - currentTop
                    } else {
                        if (!valuesEqual(direction, 6)) {
                            throw IllegalStateException("This function should only be used for 2-D focus search")
                        }
                        currentBottom - sourceBottom
                    }
                    // Example for direction 6: source bottom 100, current spanning 120 to 180, so
                    // the far-edge distance is 80. A candidate with top 150 has gap 50 < 80 and
                    // wins; with top 200 the gap 100 is not below 80 and the result is false.
                    if (!(majorAxisDistance < max(1.0f, farEdgeDistance))) {
                        return false
                    }
                }
                return true
            }
            // A candidate outside the beam, or a current already inside it, always gives false.
            return false
        }

        /** Checks whether [rect] overlaps [source] on the axis orthogonal to [direction]. */
        @JvmStatic
        fun beamOverlaps(direction: Int, rect: Bounds, source: Bounds): Boolean {
            // Overlap is strict: for a horizontal search, a source spanning 0 to 50 vertically and
            // a rect starting at 50 only touch, so the result is false. Vertical searches test
            // left and right edges the same way, and other directions throw.
            if (valuesEqual(direction, 3) || valuesEqual(direction, 4)) {
                if (rect.bottom > source.top && rect.top < source.bottom) {
                    return true
                }
            } else {
                if (!valuesEqual(direction, 5) && !valuesEqual(direction, 6)) {
                    throw IllegalStateException("This function should only be used for 2-D focus search")
                }
                if (rect.right > source.left && rect.left < source.right) {
                    return true
                }
            }
            return false
        }

        /**
         * Bounds are checked before order, so fromIndex -1 with toIndex -2 reports
         * IndexOutOfBoundsException rather than IllegalArgumentException. fromIndex equal to
         * toIndex is an accepted empty range, and toIndex may equal size.
         */
        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    MessageBuilder.indexMessage("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ")
                        .append(size).toString()
                )
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(MessageBuilder.rangeMessage("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
            }
        }

        /**
         * Bit 1 of defaults replaces enabled with true. The modifier is built through
         * UiHelpers.composed with no inspector info and a SingleClickFactory holding the enabled
         * flag and onClick.
         */
        @JvmStatic
        fun Modifier.clickableSingle(
            enabled: Boolean,
            onClick: Action,
            defaults: Int,
        ): Modifier {
            val isEnabled = if ((defaults and 1) != 0) true else enabled
            return UiHelpers.composed(
                this,
                NoInspectorInfo,
                SingleClickFactory(isEnabled, null, null, onClick, 0)
            )
        }

        /**
         * Appends to target, without clearing it, the attached focus nodes under parentNode that
         * can take focus. The walk matches searchChildren, but a focus node that cannot take focus
         * is not kept; the method recurses into it so its focusable descendants are added in its
         * place. Detached focus nodes are left out together with everything under them.
         */
        @JvmStatic
        fun collectAccessibleChildren(parentNode: FocusNode, target: ArrayVector<FocusNode>) {
            // Calling it on a detached parent throws IllegalStateException before anything is
            // added.
            val root = parentNode.ownerNode
            if (!root.isAttached) {
                throw IllegalStateException("visitChildren called on an unattached node")
            }
            val branches = ArrayVector<ModifierNode>()
            branches.content = arrayOfNulls<ModifierNode>(16)
            branches.size = 0
            val firstChild = root.child
            if (firstChild == null) {
                NodeTraversal.addChildren(branches, root)
            } else {
                branches.add(firstChild)
            }
            while (branches.isNotEmpty()) {
                val branch = branches.removeAt(branches.size - 1) as ModifierNode
                if ((branch.aggregateChildKindSet and 0x400) == 0) {
                    NodeTraversal.addChildren(branches, branch)
                    continue
                }
                var current: ModifierNode? = branch
                while (current != null) {
                    if ((current.kindSet and 0x400) != 0) {
                        var delegates: ArrayVector<ModifierNode>? = null
                        while (current != null) {
                            if (current is FocusNode) {
                                if (current.isAttached) {
                                    if (current.focusProperties().canFocus) {
                                        target.add(current)
                                    } else {
                                        collectAccessibleChildren(current, target)
                                    }
                                }
                            } else if ((current.kindSet and 0x400) != 0 && current is DelegateHolder) {
                                var delegate = current.firstDelegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate
                                        } else {
                                            if (delegates == null) {
                                                delegates = ArrayVector()
                                                delegates.content = arrayOfNulls<ModifierNode>(16)
                                                delegates.size = 0
                                            }
                                            if (current != null) {
                                                delegates.add(current)
                                                current = null
                                            }
                                            delegates.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = NodeTraversal.pop(delegates)
                        }
                        break
                    }
                    current = current.child
                }
            }
        }

        /**
         * Collects the controller's state flow into a Compose State, passing Updaters.collectState
         * the mapped state StateMapping produces for the holder with Mappers.DEFAULT, all inside
         * one replaceable group.
         */
        @JvmStatic
        fun collectStateFlow(holder: StateHolder, composer: Composer): State<Any?> {
            val slotComposer = composer as RuntimeComposer
            slotComposer.startReplaceable(-743162186)
            val state = Updaters.collectState(
                holder.controller.values.stateFlow,
                StateMapping.mapState(holder, Mappers.DEFAULT),
                null,
                slotComposer,
                2,
            )
            slotComposer.end(false)
            return state
        }

        /**
         * Turns the holder's state flow into State through function. rememberUpdated keeps the
         * latest function reachable, so the derived flow can be built once: its slot is keyed on
         * Unit, which changedObject does not report as changed after the first pass. The flow
         * built from FlowBlock passes through distinctUntilChanged, which drops consecutive equal
         * values.
         */
        @JvmStatic
        fun collectMappedStateFlow(holder: StateHolder, function: Function1<*, *>, composer: Composer): State<Any?> {
            val slotComposer = composer as RuntimeComposer
            slotComposer.startReplaceable(117312913)
            val updatedFunction = Updaters.rememberUpdated(function, slotComposer)
            slotComposer.startReplaceable(1157296644)
            val keyChanged = slotComposer.changedObject(Unit)
            var slot = slotComposer.nextSlot()
            val empty = Composer.Empty
            if (keyChanged || slot === empty) {
                val stateFlow = holder.controller.values.stateFlow
                slot = FlowBlock(6, stateFlow, updatedFunction).distinctUntilChanged()
                slotComposer.updateSlot(slot)
            }
            slotComposer.end(false)
            val flow = slot as Flow<*>
            slotComposer.startReplaceable(1157296644)
            // The StateMapper is rebuilt only when the updated-function holder itself changes, and
            // it is what StateMapping uses to map the holder's state.
            val functionChanged = slotComposer.changedObject(updatedFunction)
            var mapperSlot = slotComposer.nextSlot()
            if (functionChanged || mapperSlot === empty) {
                mapperSlot = StateMapper(updatedFunction, 8)
                slotComposer.updateSlot(mapperSlot)
            }
            slotComposer.end(false)
            val state = Updaters.collectState(
                flow,
                StateMapping.mapState(holder, mapperSlot as Function1<*, *>),
                null,
                slotComposer,
                2,
            )
            // This end closes the outer group opened at the start; each inner group was closed
            // right after its slot.
            slotComposer.end(false)
            return state
        }

        /**
         * Builds a Handler for looper. From Android P AsyncHandlers.create supplies it; earlier
         * versions call the Handler(Looper, Callback, boolean) constructor by reflection with a
         * null callback and true for the flag.
         */
        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return AsyncHandlers.create(looper)
            }
            try {
                val parameterTypes = arrayOf(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                return Handler::class.java.getDeclaredConstructor(*parameterTypes).newInstance(looper, null, true)
            } catch (e: IllegalAccessException) {
                // Reflection failures other than InvocationTargetException are logged as warnings
                // and fall back to a plain Handler(looper).
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InvocationTargetException) {
                // An exception thrown inside the constructor is rethrown as is when it is a
                // RuntimeException or Error; any other cause is wrapped in RuntimeException.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        /**
         * The focus helpers compare direction values through this plain Int equality.
         */
        @JvmStatic
        fun valuesEqual(first: Int, second: Int): Boolean {
            return first == second
        }

        /**
         * Follows the ContextWrapper chain through baseContext until a ComponentActivity is found;
         * a context that is not a wrapper ends the walk and gives null.
         */
        @JvmStatic
        fun findComponentActivity(context: Context): ComponentActivity? {
            if (context is ComponentActivity) {
                return context
            }
            var currentContext: Context = context
            while (currentContext is ContextWrapper) {
                if (currentContext is ComponentActivity) {
                    return currentContext
                }
                currentContext = currentContext.baseContext
            }
            return null
        }

        /**
         * Returns the eligible focusable that best lies in direction from focusedRect, or null
         * when none qualifies or the list is empty. The running best starts as a rectangle behind
         * the source, which never passes isCandidate, so the first real candidate always replaces
         * it.
         */
        @JvmStatic
        fun findBestFocusCandidate(
            focusables: ArrayVector<FocusNode>,
            focusedRect: Bounds,
            direction: Int,
        ): FocusNode? {
            // Start just outside the focused rect, on the far side of the search direction
            var currentBest: Bounds = if (valuesEqual(direction, 3)) {
                focusedRect.translate(focusedRect.width() + 1, 0.0f)
            } else if (valuesEqual(direction, 4)) {
                // Example for direction 4: a focused rect spanning 100 to 150 is shifted by -51 to
                // span 49 to 99, whose right edge is not past 150, so it fails isCandidate.
                focusedRect.translate(-(focusedRect.width() + 1), 0.0f)
            } else if (valuesEqual(direction, 5)) {
                focusedRect.translate(0.0f, focusedRect.height() + 1)
            } else {
                if (!valuesEqual(direction, 6)) {
                    throw IllegalStateException("This function should only be used for 2-D focus search")
                }
                focusedRect.translate(0.0f, -(focusedRect.height() + 1))
            }
            val size = focusables.size
            var bestCandidate: FocusNode? = null
            if (size > 0) {
                val content = focusables.content
                var index = 0
                do {
                    val candidate = content[index] as FocusNode
                    // Nodes that FocusGeometry deems ineligible are skipped before their rectangle
                    // is read.
                    if (FocusGeometry.isEligibleForFocusSearch(candidate)) {
                        val candidateRect = FocusGeometry.getFocusRect(candidate)
                        // A candidate replaces the best when it lies in the direction and either
                        // the best does not, it beats the best on beam overlap, or neither beats
                        // the other that way and its score is lower. Equal scores keep the earlier
                        // entry.
                        if (isCandidate(direction, candidateRect, focusedRect) &&
                            (!isCandidate(direction, currentBest, focusedRect) ||
                                isBetterDirectionalCandidate(focusedRect, candidateRect, currentBest, direction) ||
                                !isBetterDirectionalCandidate(focusedRect, currentBest, candidateRect, direction) &&
                                calculateFocusScore(direction, focusedRect, candidateRect) <
                                calculateFocusScore(direction, focusedRect, currentBest))
                        ) {
                            bestCandidate = candidate
                            currentBest = candidateRect
                        }
                    }
                } while (++index < size)
            }
            return bestCandidate
        }

        /**
         * Searches the focusable nodes under a group for the one to enter first. With no such
         * nodes it returns false, and a single one goes straight to onFound without any geometry.
         */
        @JvmStatic
        fun searchFocusInGroup(
            node: FocusNode,
            direction: Int,
            onFound: (FocusNode) -> Any?,
        ): Boolean {
            var searchDirection = direction
            val children = ArrayVector<FocusNode>()
            children.content = arrayOfNulls<FocusNode>(16)
            children.size = 0
            collectAccessibleChildren(node, children)
            val size = children.size
            if (size <= 1) {
                val onlyChild = (if (children.isEmpty()) null else children.content[0]) as FocusNode?
                return if (onlyChild != null) onFound.invoke(onlyChild) as Boolean else false
            }
            // Direction 7 is searched as if it were 4.
            if (valuesEqual(searchDirection, 7)) {
                searchDirection = 4
            }
            val startRect: Bounds
            // Right and down searches start from a zero-size rectangle at the group's top-left
            // corner, left and up searches from one at its bottom-right corner, so candidates are
            // measured from the corner opposite the search direction.
            if (valuesEqual(searchDirection, 4) || valuesEqual(searchDirection, 6)) {
                val bounds = FocusGeometry.getFocusRect(node)
                val top = bounds.top
                val left = bounds.left
                startRect = Bounds(left, top, left, top)
            } else {
                if (!valuesEqual(searchDirection, 3) && !valuesEqual(searchDirection, 5)) {
                    throw IllegalStateException("This function should only be used for 2-D focus search")
                }
                val bounds = FocusGeometry.getFocusRect(node)
                val bottom = bounds.bottom
                val right = bounds.right
                startRect = Bounds(right, bottom, right, bottom)
            }
            // onFound's result is cast to Boolean and returned; with no candidate in the direction
            // the result is false.
            val bestCandidate = findBestFocusCandidate(children, startRect, searchDirection)
            return if (bestCandidate != null) onFound.invoke(bestCandidate) as Boolean else false
        }
    }

    override fun onStart() {
    }

    override fun onStop() {
    }
}
