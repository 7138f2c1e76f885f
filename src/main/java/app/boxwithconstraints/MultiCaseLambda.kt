/*
 * Packs many one-argument callbacks into one function object, with the integer caseIndex choosing
 * a branch of invoke and the three captured values captureB, captureC and captureD holding that
 * branch's state. Each branch casts the captures back to the types it needs. The branches place
 * children during layout, report failures from undelivered-element handlers, update text-field and
 * form state, paint a text field with its selection, set up effects and lifecycle observers, and
 * build saved-state bundles. A caller must pair a caseIndex with captures of the right types in
 * the right slots, because a mismatch only shows up as a ClassCastException when invoke runs. The
 * four fields are set once in a constructor, so the lambda itself carries nothing from one call to
 * the next.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.boxwithconstraints

import android.content.Context
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.A0_2
import androidx.lifecycle.B0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.activityresult.ResultRegistryOwner
import app.addressconfig.AddressFormConfig
import app.addressresult.CollectionResult
import app.addressresult.ResultHandler
import app.alignment.CrossAxisAlignment
import app.animation.AnimatableState
import app.backhandler.OnBackPressedCallback
import app.bankaccount.BankDebitsHandler
import app.bankaccount.BankNavigation
import app.channels.FailureHolder
import app.channels.Sentinels
import app.contracts.CollectionResultContract
import app.coroutinesinternal.UndeliveredElements
import app.delegate.EditProcessor
import app.delegate.ProxyDelegate
import app.dispatch.DispatchLambda2
import app.disposables.ComposedDisposable
import app.disposables.ReusableWrapper
import app.drawscope.DefaultDrawStyle
import app.financialconnections.ActivityObserver
import app.financialconnections.CompositeObserver
import app.formevents.EventDispatcher
import app.formheader.FormHeaderInformation
import app.formstate.FormState
import app.functions.VoidAction
import app.geometry.OffsetValue
import app.graphics.Canvas
import app.graphics.ColorValue
import app.graphics.Paths
import app.graphics.ShadowStyle
import app.lambda.StateLookupResult
import app.lambda.StateSerializer
import app.launchers.LauncherCallback
import app.layout.MeasureScope
import app.layout.Measurable
import app.layout.Placeable
import app.material.ExpandState
import app.material.ExpandableController
import app.material.TabIndicatorDimens
import app.navstate.InteractionSink
import app.navstate.ItemHolder
import app.paymentchoice.BoundMethodReference
import app.paymentchoice.PaymentChoice
import app.runtime.EffectScope
import app.runtime.MutableState
import app.saveable.SlotEntry
import app.saveable.SlotRegistry
import app.screen.ActionAdapter
import app.screen.DeferredCallCoroutine
import app.screen.ItemCountProvider
import app.screen.ScrollController
import app.selection.SelectableItem
import app.selects.SelectImplementation
import app.semantics.SemanticsKeys
import app.semantics.SemanticsNode
import app.semantics.SemanticsProperties
import app.snapshots.TrackingList
import app.text.AnnotatedString
import app.text.AnnotationRange
import app.text.ParagraphInfo
import app.text.TextLayoutResult
import app.text.TextPainter
import app.text.TextRangeUtils
import app.textinput.OffsetMapper
import app.textinput.TextFieldValue
import app.textinput.TextFileRef
import app.textstyle.ParagraphStyleDefaults
import app.textstyle.UnspecifiedForeground
import app.textutil.RangeUtils
import app.ui.callbacks.DispatchLambda
import app.ui.callbacks.ViewHelper
import app.ui.lambda.ErrorMessage
import app.unit.IntOffset
import app.unit.LayoutDirection
import app.util.ListUtils
import app.util.SizeUtils
import app.viewbinding.ViewBindingHolder
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksState
import com.google.android.gms.common.api.internal.w_2
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import coroutines.CoroutineBuilders
import drawing.DrawScope
import holders.ValueHolder
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KProperty1
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import platform.UrlOpener
import scopes.ScopeHolder
import ui.compose.lambdas.InputSessionScope
import ui.compose.lambdas.TextFieldHolder

/**
 * Passes arity 1 to Lambda in every constructor and implements (Any?) -> Any, so an instance works
 * wherever a one-argument Kotlin function is expected; branches with no useful result return Unit.
 */
class MultiCaseLambda : Lambda<Any>, (Any?) -> Any {
    /**
     * Selects the branch of invoke: values 0 through 28 each have their own branch, and every
     * other value falls to the final else branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The three captures have no fixed meaning of their own; each branch reads them differently,
     * for example as a placement, a MeasureScope and a Placeable in the layout branches, or as a
     * registry, a key and an entry in branch 19.
     */
    @JvmField
    val captureD: Any?

    @JvmField
    val captureB: Any?

    @JvmField
    val captureC: Any?

    constructor(placement: LambdaPlacement, scope: MeasureScope, placeable: Placeable) : super(1) {
        // This constructor always sets caseIndex to 1, storing the placement in captureD, the
        // scope in captureB and the placeable in captureC, which is the layout branch 1 reads.
        caseIndex = 1
        captureD = placement
        captureB = scope
        captureC = placeable
    }

    /**
     * Takes its parameters in the order D, C, B, which differs from the order the fields are
     * declared in, so callers must pass the captures in this order or a branch will cast the wrong
     * object.
     */
    constructor(captureD: Any?, captureC: Any?, captureB: Any?, caseIndex: Int) : super(1) {
        this.caseIndex = caseIndex
        this.captureD = captureD
        this.captureC = captureC
        this.captureB = captureB
    }

    /**
     * Stores the placeable in captureC and the scope in captureB, matching the branches that read
     * captureB as a MeasureScope and captureC as a Placeable.
     */
    constructor(placeable: Placeable, scope: MeasureScope, captureD: Any?, caseIndex: Int) : super(1) {
        this.caseIndex = caseIndex
        this.captureC = placeable
        this.captureB = scope
        this.captureD = captureD
    }

    /**
     * No branch writes to the fields, so each result depends only on the input and on the current
     * state of the captured objects when the call is made.
     */
    override fun invoke(input: Any?): Any = when (caseIndex) {
        // Rounds the placement's offsetX and offsetY to whole pixels using the captured
        // MeasureScope's density, then uses rtlAware to choose placeRelative, which mirrors x in
        // right-to-left layouts, over plain place.
        0 -> {
            val scope = input as Placeable.PlacementScope
            val placement = captureD as AlignedPlacement
            val rtlAware = placement.rtlAware
            val density = captureB as MeasureScope
            val placeable = captureC as Placeable
            if (rtlAware) {
                Placeable.PlacementScope.placeRelative(
                    scope,
                    placeable,
                    density.roundToPx(placement.offsetX),
                    density.roundToPx(placement.offsetY)
                )
            } else {
                Placeable.PlacementScope.place(
                    placeable,
                    density.roundToPx(placement.offsetX),
                    density.roundToPx(placement.offsetY),
                    0.0f
                )
            }
            Unit
        }

        // Unlike branch 0, this branch gets the offset by calling the placement's offset function
        // with the MeasureScope, so the offset is worked out again on every call, and the child is
        // placed with a layer.
        1 -> {
            val scope = input as Placeable.PlacementScope
            val placement = captureD as LambdaPlacement
            val offset = (placement.offset.invoke(captureB as MeasureScope) as IntOffset).packedValue
            val rtlAware = placement.rtlAware
            val placeable = captureC as Placeable
            // The offset packs x in the high 32 bits and y in the low 32 bits
            if (rtlAware) {
                // For example, a packed value of (3L shl 32) or 5L unpacks to x = 3 and y = 5, and
                // toInt on the low half keeps a stored y of -1 as -1.
                Placeable.PlacementScope.placeRelativeWithLayer(
                    scope,
                    placeable,
                    (offset shr 32).toInt(),
                    (offset and 0xffffffffL).toInt()
                )
            } else {
                Placeable.PlacementScope.placeWithLayer(
                    scope,
                    placeable,
                    (offset shr 32).toInt(),
                    (offset and 0xffffffffL).toInt(),
                    null,
                    12
                )
            }
            Unit
        }

        // Does the same rounding and rtlAware choice as branch 0, but reads offsetX and offsetY
        // from an InsetPlacement.
        2 -> {
            val scope = input as Placeable.PlacementScope
            val placement = captureD as InsetPlacement
            val rtlAware = placement.rtlAware
            val density = captureB as MeasureScope
            val placeable = captureC as Placeable
            if (rtlAware) {
                Placeable.PlacementScope.placeRelative(
                    scope,
                    placeable,
                    density.roundToPx(placement.offsetX),
                    density.roundToPx(placement.offsetY)
                )
            } else {
                Placeable.PlacementScope.place(
                    placeable,
                    density.roundToPx(placement.offsetX),
                    density.roundToPx(placement.offsetY),
                    0.0f
                )
            }
            Unit
        }

        // Moves the child only by the left and top padding. The left edge is resolved for the
        // layout direction, so in a right-to-left layout calculateLeftPadding returns the end
        // padding. For example, 8.dp of left padding at density 2 gives x = 16.
        3 -> {
            input as Placeable.PlacementScope
            val paddingModifier = captureD as PaddingModifier
            val paddingValues = paddingModifier.paddingValues
            val scope = captureB as MeasureScope
            val x = scope.roundToPx(paddingValues.calculateLeftPadding(scope.layoutDirection))
            val y = scope.roundToPx(paddingModifier.paddingValues.top)
            Placeable.PlacementScope.place(captureC as Placeable, x, y, 0.0f)
            Unit
        }

        // Places the children of a row or column that were measured earlier, running i from 0 up
        // to but not including endIndex, so only the children counted in this measure result are
        // placed.
        4 -> {
            input as Placeable.PlacementScope
            val layoutDirection = (captureB as MeasureScope).layoutDirection
            val measureState = captureD as RowMeasureState
            val measureResult = captureC as RowMeasureResult
            var i = 0
            while (i < measureResult.endIndex) {
                // The non-null assertion requires every slot below endIndex to have been filled
                // during measurement; a null entry throws here.
                val placeable = (measureState.placeables as Array<Placeable?>)[i]!!
                // A child's own crossAxisAlignment from its parent data takes priority over the
                // container's, and children without RowColumnParentData fall back to the shared
                // alignment.
                val parentData = ((measureState.measurables as List<*>)[i] as Measurable).parentData() as? RowColumnParentData
                val crossAxisAlignment = parentData?.crossAxisAlignment
                    ?: measureState.crossAxisAlignment as CrossAxisAlignment
                val crossAxisSize = measureState.crossAxisSize(placeable)
                // remaining is the free cross-axis space for this child. For example, a cross-axis
                // size of 100 with a 40-pixel child leaves 60 for the alignment to use when it
                // computes the child's position.
                val remaining = measureResult.crossAxisSize - crossAxisSize
                val orientation = measureState.orientation
                // Orientation 1 runs the main axis horizontally, so the cross axis ignores the layout direction
                val crossAxisPosition = crossAxisAlignment.align(
                    remaining,
                    if (orientation == 1) LayoutDirection.Ltr else layoutDirection,
                    placeable
                )
                val mainAxisPositions = measureResult.mainAxisPositions as IntArray
                // mainAxisPositions[i] becomes x when orientation is 1 and y otherwise, and the
                // cross-axis position goes in the other coordinate.
                if (orientation == 1) {
                    Placeable.PlacementScope.place(placeable, mainAxisPositions[i], crossAxisPosition, 0.0f)
                } else {
                    Placeable.PlacementScope.place(placeable, crossAxisPosition, mainAxisPositions[i], 0.0f)
                }
                i++
            }
            Unit
        }

        // Ignores the Throwable argument. When captureD holds a real element rather than the
        // NO_ELEMENT sentinel, the FailureHolder's onUndeliveredElement handler runs on that
        // element.
        5 -> {
            input as Throwable?
            if (captureD !== Sentinels.NO_ELEMENT) {
                val failureResult = captureC as FailureHolder
                val context = (captureB as SelectImplementation).context
                val exception = UndeliveredElements.callCatchingException(
                    failureResult.onUndeliveredElement,
                    captureD,
                    null
                )
                // A non-null result is passed to handleCoroutineException with the select's own
                // context instead of being thrown to the caller; a null result ends the branch
                // with nothing reported.
                if (exception != null) {
                    handleCoroutineException(context, exception)
                }
            }
            Unit
        }

        // Checks the index against the item count, which is read through the ValueHolder at call
        // time, then starts the scroll as a coroutine in the captured scope, so the branch returns
        // true without waiting for the scroll to finish.
        6 -> {
            val index = (input as Number).toInt()
            val countProvider = (captureD as ValueHolder).get() as ItemCountProvider
            // With 10 items, index 10 fails this check with an IllegalArgumentException that names
            // the range [0, 10), while index 9 passes; a negative index fails the same way.
            require(index in 0 until countProvider.getItemCount()) {
                "Can't scroll to index $index, it is out of bounds [0, ${countProvider.getItemCount()})"
            }
            val scrollController = captureB as ScrollController
            CoroutineBuilders.launch(
                captureC as ScopeHolder,
                null,
                0,
                DeferredCallCoroutine(scrollController, index, null),
                3
            )
            true
        }

        7 -> {
            // This case behaves like case 5 without the sentinel check, and sends the exception to
            // the captured coroutine context.
            input as Throwable?
            val exception = UndeliveredElements.callCatchingException(
                captureD as Function1<*, *>,
                captureC,
                null
            )
            // Here captureD is the handler, captureC the element and captureB the context, and the
            // context comes directly from captureB rather than from a SelectImplementation.
            if (exception != null) {
                handleCoroutineException(captureB as CoroutineContext, exception)
            }
            Unit
        }

        // Returns a copy of the input FormState with the captured list, header information and
        // event dispatcher put in. The three false flags, the three nulls and the trailing integer
        // are positional arguments passed to copy unchanged, so their order must match copy's
        // parameter list.
        8 -> {
            FormState.copy(
                input as FormState,
                captureD as List<*>,
                captureC as FormHeaderInformation,
                false, false, false, null, null, null,
                captureB as EventDispatcher,
                8185
            )
        }

        // Stores the whole TextFieldValue first, then copies its plain text into the String state.
        9 -> {
            input as TextFieldValue

            (captureC as MutableState<TextFieldValue>).value = input
            val textState = captureB as MutableState<String>
            val annotatedString = input.annotatedString
            // The comparison must happen before textState is overwritten. For example, going from
            // "ab" to "abc" calls the callback with "abc", while "ab" with only the cursor moved
            // updates both states and does not call it.
            val isDifferent = textState.value != annotatedString.text
            val text = annotatedString.text
            textState.value = text
            if (isDifferent) {
                (captureD as (String) -> Unit).invoke(text)
            }
            Unit
        }

        // Draws a text field's layout in two steps: a selection highlight when the selection is
        // not collapsed, then the text itself. The text is clipped to the layout size when it
        // overflows, unless overflowEquals reports that the overflow matches 3.
        10 -> {
            val drawScope = input as DrawScope
            val fieldState = captureD as TextFieldHolder
            val layoutHolder = fieldState.layoutResult()
            // Nothing is drawn while the holder has no layout result.
            if (layoutHolder != null) {
                val canvas = drawScope.drawContext().canvas()
                val value = captureC as TextFieldValue
                val offsetMapper = captureB as OffsetMapper
                val textLayout = layoutHolder.value
                val selectionPaint = fieldState.selectionPaint
                val selection = value.selection
                val multiParagraph = textLayout.multiParagraph
                if (!TextRangeUtils.collapsed(selection)) {
                    // Maps the selection bounds from original to transformed offsets, because the
                    // layout is built from the transformed text. min and max put the bounds in
                    // order, so a backwards selection from 7 to 2 gives 2 and 7.
                    val curTextLayout = offsetMapper.originalToTransformed(TextRangeUtils.min(selection))
                    val nextTextLayout = offsetMapper.originalToTransformed(TextRangeUtils.max(selection))
                    // If both ends map to the same transformed offset, the selection covers no
                    // visible characters and no highlight is drawn.
                    if (curTextLayout != nextTextLayout) {
                        val annotatedString = multiParagraph.intrinsics.annotatedString as AnnotatedString
                        // Rejects mapped offsets that fall outside the transformed text. For
                        // example, an end of 12 on a 10-character string throws
                        // IllegalArgumentException.
                        if (curTextLayout < 0 || curTextLayout > nextTextLayout || nextTextLayout > annotatedString.text.length) {
                            throw IllegalArgumentException(
                                "Start($curTextLayout) or End($nextTextLayout) is out of range [0..${annotatedString.text.length}), or start > end!"
                            )
                        }
                        val path = if (curTextLayout != nextTextLayout) {
                            val paragraphInfoList = multiParagraph.paragraphInfoList
                            // Starts at the paragraph that contains the start offset and moves
                            // forward, stopping at the first paragraph whose start is at or after
                            // the selection end.
                            var i = RangeUtils.findParagraphByIndex(curTextLayout, paragraphInfoList)
                            val selectionPath = Paths.newPath()
                            val count = paragraphInfoList.size
                            while (i < count) {
                                val paragraphInfo = paragraphInfoList[i] as ParagraphInfo
                                val startIndex = paragraphInfo.startIndex
                                if (startIndex >= nextTextLayout) {
                                    break
                                }
                                // An empty paragraph, whose start equals its end, adds nothing to
                                // the path.
                                if (startIndex != paragraphInfo.endIndex) {
                                    // Converts both document offsets into offsets within this
                                    // paragraph; the AssertionError below rejects a pair that lies
                                    // outside the paragraph's characters or runs backwards.
                                    val localStart = paragraphInfo.toLocalIndex(curTextLayout)
                                    val localEnd = paragraphInfo.toLocalIndex(nextTextLayout)
                                    val paragraph = paragraphInfo.paragraph
                                    val charSequence = paragraph.charSequence
                                    if (localStart < 0 || localStart > localEnd || localEnd > charSequence.length) {
                                        throw AssertionError(
                                            "Start($localStart) or End($localEnd) is out of Range(0..${charSequence.length}), or start > end!"
                                        )
                                    }
                                    val paragraphPath = Path()
                                    val paragraphLayout = paragraph.textLayout
                                    // The platform text Layout writes this paragraph's selection
                                    // shape into paragraphPath in the paragraph's own coordinates,
                                    // and topPadding is then added so the shape lines up with
                                    // where the text is drawn.
                                    paragraphLayout.layout.getSelectionPath(localStart, localEnd, paragraphPath)
                                    val topPadding = paragraphLayout.topPadding
                                    if (topPadding != 0 && !paragraphPath.isEmpty) {
                                        paragraphPath.offset(0.0f, topPadding.toFloat())
                                    }
                                    RectF()
                                    // Shifts each paragraph path down by that paragraph's top
                                    // before adding it, so paragraphs stacked one above another
                                    // form a single path in layout coordinates; a paragraph with
                                    // top 48 moves its highlight 48 pixels down.
                                    val matrix = Matrix()
                                    val translation = com.google.android.gms.common.api.packFloatPair(0.0f, paragraphInfo.top)
                                    matrix.reset()
                                    matrix.setTranslate(OffsetValue.xOf(translation), OffsetValue.yOf(translation))
                                    paragraphPath.transform(matrix)
                                    val zero = OffsetValue.Zero
                                    // Adds the path at a zero offset because the matrix has
                                    // already applied the translation.
                                    selectionPath.internalPath.addPath(
                                        paragraphPath,
                                        OffsetValue.xOf(zero),
                                        OffsetValue.yOf(zero)
                                    )
                                }
                                i++
                            }
                            selectionPath
                        } else {
                            Paths.newPath()
                        }
                        canvas.drawPath(path, selectionPaint)
                    }
                }
                // size packs the layout's width in the high 32 bits and its height in the low 32
                // bits, the same scheme as the offsets in branch 1.
                val cursorOffset = textLayout.size
                val layoutWidth = (cursorOffset shr 32).toInt()
                val layoutHeight = (cursorOffset and 0xffffffffL).toInt()
                // The text counts as overflowing when the paragraphs are wider or taller than the
                // layout size or were cut short by a maximum line count. For example, a 300-wide
                // paragraph in a 200-wide layout sets this flag.
                val isTopLeftOutside =
                    layoutWidth < multiParagraph.width || multiParagraph.didExceedMaxLines || layoutHeight < multiParagraph.height
                val layoutInput = textLayout.layoutInput
                val clipCursor = isTopLeftOutside && !RangeUtils.overflowEquals(layoutInput.overflow, 3)
                if (clipCursor) {
                    val clipRect = w_2.d(
                        OffsetValue.Zero,
                        SizeUtils.sizeOf(layoutWidth, layoutHeight)
                    )
                    // save is paired with the restore in the finally block, so the clip is removed
                    // even if painting throws.
                    canvas.save()
                    Canvas.clipRect(canvas, clipRect)
                }
                val spanStyle = layoutInput.style.spanStyle
                val foregroundStyle = spanStyle.textForegroundStyle
                // A missing decoration, shadow or draw style falls back to a default, so the
                // painter always gets non-null values.
                val textDecoration = spanStyle.textDecoration ?: ParagraphStyleDefaults.None
                val shadow = spanStyle.shadow ?: ShadowStyle.None
                val drawStyle = spanStyle.drawStyle ?: DefaultDrawStyle.Fill
                try {
                    val brushValue = foregroundStyle.brush()
                    val unspecified = UnspecifiedForeground.INSTANCE
                    // A brush foreground paints with the brush and an alpha, using 1.0 when the
                    // style is the unspecified instance. Any other foreground paints with the
                    // style's color, or with the default color when the style is unspecified.
                    if (brushValue != null) {
                        TextPainter.paintWithBrush(
                            multiParagraph,
                            canvas,
                            brushValue,
                            if (foregroundStyle !== unspecified) foregroundStyle.alpha() else 1.0f,
                            shadow,
                            textDecoration,
                            drawStyle
                        )
                    } else {
                        TextPainter.paintWithColor(
                            multiParagraph,
                            canvas,
                            if (foregroundStyle !== unspecified) foregroundStyle.color() else ColorValue.Default,
                            shadow,
                            textDecoration,
                            drawStyle
                        )
                    }
                } finally {
                    if (clipCursor) {
                        canvas.restore()
                    }
                }
            }
            Unit
        }

        // Applies a list of edit commands through the processor. The new value goes to the input
        // session if the shared ObjectRef holds one, then to the captured callback.
        11 -> {
            val text = input as List<*>
            // The session is read from the ObjectRef on every call, so a session stored or cleared
            // there after this lambda was built is seen here; a null element skips the session
            // update.
            val textInputSession = (captureB as Ref.ObjectRef<*>).element as TextFileRef?
            val editProcessor = captureD as EditProcessor
            val onValueChange = captureC as InputSessionScope
            val newValue = editProcessor.applyCommands(text)
            textInputSession?.updateState(null, newValue)
            onValueChange.invoke(newValue)
            Unit
        }

        // Places captureD at the origin and captureC to its right, raised by half its own height.
        // For example, with an anchor 24 wide and a second placeable 10 tall, y is -5 and x is 24
        // plus the chosen offset in pixels.
        12 -> {
            val scope = input as Placeable.PlacementScope
            val badge = captureC as Placeable
            val width = badge.width
            val density = captureB as MeasureScope
            // Wider content gets a different horizontal offset
            val textStartPadding = if (width > density.roundToPx(TabIndicatorDimens.radius) * 2) {
                TabIndicatorDimens.wideOffset
            } else {
                TabIndicatorDimens.defaultOffset
            }
            val anchor = captureD as Placeable
            Placeable.PlacementScope.placeRelative(scope, anchor, 0, 0)
            Placeable.PlacementScope.placeRelative(
                scope,
                badge,
                density.roundToPx(textStartPadding) + anchor.width,
                -badge.height / 2
            )
            Unit
        }

        // Sets the pane title on the node. The dismiss action is added only while the controller's
        // swipeable state reads Open at the moment this branch runs.
        13 -> {
            val receiver = input as SemanticsNode
            val paneTitle = captureD as String
            SemanticsProperties.PaneTitle.setValue(receiver, SemanticsKeys.properties[2], paneTitle)
            val controller = captureC as ExpandableController
            if (controller.swipeableState.currentValue.value as ExpandState == ExpandState.Open) {
                SemanticsKeys.dismiss(
                    receiver,
                    DispatchLambda2(12, controller, captureB as ScopeHolder)
                )
            }
            Unit
        }

        // Both scale axes read the same AnimatableState, so scaling stays uniform, while alpha
        // comes from a second animation and the transform origin from a MutableState.
        14 -> {
            (input as GraphicsLayerScope).apply {
                val scaleAnimation = captureC as AnimatableState
                scaleX = (scaleAnimation.animatedValue.value as Number).toFloat()
                scaleY = (scaleAnimation.animatedValue.value as Number).toFloat()
                alpha = ((captureB as AnimatableState).animatedValue.value as Number).toFloat()
                transformOrigin = TransformOrigin((captureD as MutableState<TransformOrigin>).value.packedValue)
            }
            Unit
        }

        // Passes the ViewBindingHolder stored in the view's tag under fragment_container_view_tag
        // to the callback. For a ViewGroup, it also visits each fragment container view inside
        // with a DispatchLambda that carries a fragment manager.
        15 -> {
            input as View
            // This cast is not a safe cast, so a view with no tag or a different object under this
            // key throws here.
            val viewBinding = input.getTag(R.id.fragment_container_view_tag) as ViewBindingHolder
            (captureD as (ViewBindingHolder) -> Unit).invoke(viewBinding)
            val group = input as? ViewGroup
            if (group != null) {
                // Uses the captured Fragment's i() result when it is non-null, otherwise the
                // supportFragmentManager of the context when that context is a FragmentActivity,
                // and null when neither gives a value.
                val fragmentManager = (captureC as Fragment?)?.i()
                    ?: ((captureB as Context?) as? FragmentActivity)?.supportFragmentManager
                ViewHelper.forEachFragmentContainerView(group, DispatchLambda(fragmentManager, 0))
            }
            Unit
        }

        // Turns a tap offset into a character position using the latest layout, and opens the item
        // as a URI when the last annotation covering that position is tagged "URL". Before a
        // layout result exists, a tap does nothing. If several annotations cover the position,
        // lastOrNull picks the one listed last.
        16 -> {
            val offset = (input as OffsetValue).packedValue
            val text = (captureD as MutableState<TextLayoutResult?>).value
            text?.let {
                val position = it.offsetForPosition(offset)
                val range = ListUtils.lastOrNull(
                    (captureC as AnnotatedString).annotationsAt(position, position)
                ) as AnnotationRange?
                if (range != null && range.tag == "URL") {
                    (captureB as UrlOpener).openUri(range.item as String)
                }
            }
            Unit
        }

        // Adds the item to the tracking list when the effect runs, and returns a
        // ComposedDisposable built from the wrapper, the item and the list as the branch result.
        17 -> {
            input as EffectScope
            val trackingList = captureD as TrackingList
            val item = captureC as ItemHolder
            trackingList.add(item)

            ComposedDisposable(
                (captureB as ReusableWrapper),
                item,
                trackingList,
                0
            )
        }

        // Ignores the string argument, opens the error message's URL and then runs the captured
        // action, in that order.
        18 -> {
            input as String
            (captureD as UrlOpener).openUri((captureC as ErrorMessage).url)
            (captureB as VoidAction).invoke()
            Unit
        }

        // Registers the entry in captureB under key captureC: a key already in registries is
        // rejected, any saved state for the key is removed, and the entry is stored. The returned
        // ComposedDisposable holds the entry, the registry and the key.
        19 -> {
            input as EffectScope
            val registry = captureD as SlotRegistry
            // Registering a key that is still present throws; two entries both keyed "a" fail on
            // the second.
            if (registry.registries.containsKey(captureC)) {
                throw IllegalArgumentException("Key $captureC was used multiple times ")
            }
            registry.savedStates.remove(captureC)
            val entry = captureB as SlotEntry
            registry.registries[captureC] = entry

            ComposedDisposable(
                entry,
                registry,
                captureC,
                1
            )
        }

        20 -> {
            input as Throwable?
            val context = EmptyCoroutineContext
            val dispatcher = captureD as CoroutineDispatcher
            // When the dispatcher needs a dispatch, the lifecycle call is posted through it.
            // Otherwise it runs inline on the calling thread.
            val dispatchNeeded = dispatcher.isDispatchNeeded(context)
            val observer = captureB as B0_2
            val lifecycle = captureC as Lifecycle

            if (dispatchNeeded) {
                dispatcher.dispatch(context, A0_2(lifecycle, observer, 1))
            } else {
                lifecycle.b(observer)
            }
            Unit
        }

        // Adds the back callback to the dispatcher together with the captured LifecycleOwner, then
        // returns an ActionAdapter that wraps the same callback.
        21 -> {
            input as EffectScope
            val callback = captureB as OnBackPressedCallback
            (captureD as OnBackPressedDispatcher).addCallback(captureC as LifecycleOwner, callback)

            ActionAdapter(callback, 7)
        }

        // Builds a ResultHandler from the config, the activity and the collection result, and
        // launches it in the captured scope; the branch returns Unit without waiting for it to
        // finish.
        22 -> {
            val result = input as CollectionResult
            val handler = ResultHandler(
                (captureC as AddressFormConfig),
                (captureB as AddressElementActivity),
                result,
                null
            )
            CoroutineBuilders.launch(captureD as ScopeHolder, null, 0, handler, 3)
            Unit
        }

        // Does the same two steps as branch 18 in reverse order: the action runs first, then the
        // captured URL string is opened.
        23 -> {
            input as String
            (captureD as VoidAction).invoke()
            (captureC as UrlOpener).openUri((captureB as String))
            Unit
        }

        // Maps a chosen PaymentChoice to the item at the same position: a choice at index 2 in
        // captureD selects entry 2 of captureC. When getOrNull gives null, the callback is not
        // called.
        24 -> {
            val index = (captureD as ArrayList<PaymentChoice>).indexOf((input as PaymentChoice))
            val item = ListUtils.getOrNull(index, captureC as List<*>) as SelectableItem?
            if (item != null) {
                (captureB as (SelectableItem) -> Unit).invoke(item)
            }
            Unit
        }

        // args.instantDebits chooses between two registry keys, result methods and ProxyDelegate
        // arguments. Both paths register through the owner's activityResultRegistry with the same
        // contract type.
        25 -> {
            input as EffectScope
            // The registry owner must be non-null; a null owner throws here before anything is
            // registered.
            val registryOwner = (captureC as ResultRegistryOwner?)!!
            // apply returns the BankDebitsHandler itself, so the outer activityResultLauncher
            // passed to LifecycleBinding is the handler, and the newly registered launcher is
            // stored in the handler's launcher property.
            val activityResultLauncher = (captureD as BankDebitsHandler).apply {
                val activityResultLauncher = if (args.instantDebits) {
                    val instantAccountResult = BoundMethodReference(
                        1,
                        this,
                        BankDebitsHandler::class.java,
                        "handleInstantDebitsResult",
                        "handleInstantDebitsResult(Lcom/stripe/android/payments/bankaccount/navigation/CollectBankAccountForInstantDebitsResult;)V",
                        0,
                        10,
                    )

                    val result = registryOwner
                        .activityResultRegistry
                        .register(
                            "CollectBankAccountForInstantDebitsLauncher",
                            CollectionResultContract(1),
                            LauncherCallback(instantAccountResult, 0)
                        )

                    ProxyDelegate(result, 24)
                } else {
                    val accountResult = BoundMethodReference(
                        1,
                        this,
                        BankDebitsHandler::class.java,
                        "handleCollectBankAccountResult",
                        "handleCollectBankAccountResult(Lcom/stripe/android/payments/bankaccount/navigation/CollectBankAccountResultInternal;)V",
                        0,
                        11,
                    )

                    val result = registryOwner
                        .activityResultRegistry
                        .register(
                            "CollectBankAccountLauncher",
                            CollectionResultContract(1),
                            LauncherCallback(accountResult, 1)
                        )

                    ProxyDelegate(result, 18)
                }

                launcher = activityResultLauncher
            }
            val state = captureB as BankNavigation

            LifecycleBinding(5, state, activityResultLauncher)
        }

        // Builds a Fail from the captured Throwable and, when a property is captured and its value
        // on the input state is non-null, that value's value(). The captured function then
        // combines the state and the Fail into the returned MavericksState.
        26 -> {
            val state = input as MavericksState
            val lookup = captureB as KProperty1<MavericksState, *>?
            var asyncValue: Any? = null
            // With no property, or with a null property value, the Fail carries null as its value.
            if (lookup != null) {
                val lookupResult = lookup.get(state) as StateLookupResult?
                if (lookupResult != null) {
                    asyncValue = lookupResult.value()
                }
            }
            (captureD as Function2<Any?, Any?, Any?>).invoke(
                state,
                Fail(
                    captureC as Throwable,
                    asyncValue,
                )
            ) as MavericksState
        }

        // Builds the saved-state Bundle from the serialized input state, the two captured Class
        // objects and optional arguments. Null arguments are left out, while arguments that are
        // neither Parcelable nor Serializable throw IllegalStateException.
        27 -> {
            Bundle().apply {
                putBundle(
                    "mvrx:saved_instance_state",
                    StateSerializer.persistState((input as MavericksState), (false))
                )
                putSerializable("mvrx:saved_viewmodel_class", (captureD as Class<*>))
                putSerializable(
                    "mvrx:saved_state_class",
                    (captureC as Class<*>)
                )
                if (captureB != null) {
                    // Parcelable is checked first, so an object that implements both interfaces is
                    // stored with putParcelable.
                    when (captureB) {
                        is Parcelable -> {
                            putParcelable("mvrx:saved_args", (captureB as Parcelable))
                        }

                        is Serializable -> {
                            putSerializable(
                                "mvrx:saved_args",
                                (captureB as Serializable)
                            )
                        }

                        else -> throw IllegalStateException("Args must be parcelable or serializable")
                    }
                }
            }
        }

        // Creates two ActivityObservers over the same activity and sink that differ only in their
        // last argument, combines them into one observer, passes it to the lifecycle's a method
        // and returns a LifecycleBinding over the lifecycle and the combined observer.
        28 -> {
            input as EffectScope
            val lifecycle = (captureD as LifecycleOwner).lifecycle

            val activity = captureC as FinancialConnectionsSheetNativeActivity
            val interactionSink = captureB as InteractionSink
            val activityLifeCycleObserver = ActivityObserver(activity, interactionSink, 0)
            val activityHostWrapper = ActivityObserver(activity, interactionSink, 1)

            val activityCompositeObserver = CompositeObserver(activityLifeCycleObserver, activityHostWrapper)
            lifecycle.a(activityCompositeObserver)
            LifecycleBinding(6, lifecycle, activityCompositeObserver)
        }

        else -> {
            // Every caseIndex not matched above lands here. Like branch 16 it turns a tap offset
            // into a character position, but it looks only at annotations tagged "clickable" and
            // passes the last one's item to the captured callback. Compared with branch 16,
            // captureC and captureD swap roles.
            val offset = (input as OffsetValue).packedValue
            val text = (captureC as MutableState<TextLayoutResult?>).value
            text?.let {
                val annotatedString = captureD as AnnotatedString
                val position = it.offsetForPosition(offset)
                val range = ListUtils.lastOrNull(
                    annotatedString.annotationsWithTag(position, position, "clickable")
                ) as AnnotationRange?
                if (range != null) {
                    (captureB as (Any?) -> Unit).invoke(range.item)
                }
            }
            Unit
        }
    }
}
