/*
 * Renders one of several small pieces of UI, or starts a scroll, from a single function object
 * whose kind selects the branch. The three stored slots, primary, flag and secondary, are cast to
 * a different type for each kind, so callers must pair each kind with matching values or a
 * ClassCastException follows. Kinds 1 to 3, and any kind above 3, take a Composer and an int, skip
 * when the composer allows, and otherwise emit into the composition. Kind 0 takes two numbers and
 * launches a coroutine.
 */
package app.screen

import androidx.compose.runtime.Composer
import com.stripe.android.uicore.elements.SimpleTextFieldController
import coroutines.CoroutineLauncher
import defaults.EmptyItems
import elements.CustomElement
import elements.ElementGroup
import app.util.FieldIdentifier
import elements.FormElement
import elements.FormElements
import elements.RowElement
import elements.SingleFieldElement
import fields.ActionCallback
import fields.ButtonLabel
import fields.TextFieldSection
import groups.GroupUtil
import lambdas.ComposableLambdas
import layouts.Arrangements
import layouts.RowMeasure
import materializers.ModifierMaterializer
import nodes.UiNodeOps
import ranges.RangeUtils
import runtime.BackgroundModifier
import runtime.ComposeRuntime
import runtime.RuntimeComposer
import scopes.ScopeHolder
import tags.TestTags
import ui.Alignments
import ui.EmptyModifier
import updaters.CompositeKeyHash

/**
 * invoke returns Unit for every composable kind and true for kind 0.
 */
class ComposeLambda(val primary: Any?, val flag: Boolean, val secondary: Any?, val kind: Int): Function2<Any, Any, Any> {

    /**
     * Maps an onClick, label and loading state onto kind 2: onClick becomes primary, loading
     * becomes flag and label becomes secondary.
     */
    constructor(onClick: Function0<*>?, label: String?, loading: Boolean): this(onClick, loading, label, 2)

    /**
     * Same as the primary constructor with the first two arguments swapped.
     */
    constructor(flag: Boolean, primary: Any?, secondary: Any?, kind: Int): this(primary, flag, secondary, kind)

    override fun invoke(parameter: Any, parameter1: Any): Any {
        val modifier = EmptyModifier.INSTANCE
        val result = Unit
        when (kind) {
            0 -> {
                val floatValue = (parameter as Number).toFloat()
                val floatValue1 = (parameter1 as Number).toFloat()
                // A true flag picks the second number and a false flag the first. For example,
                // flag false with 2 and 8.5 gives an offset of 2.0.
                val offset = if (flag) floatValue1 else floatValue
                // primary must be a ScopeHolder or null, and secondary must be a ScrollController.
                // The launched coroutine does the work later, so this branch returns true at once.
                CoroutineLauncher.launch(primary as ScopeHolder?, null, 0, SuspendDelayAction(secondary as ScrollController, offset, null), 3)
                return true
            }
            1 -> {
                val composer = parameter as Composer
                // When the bits kept by 0xb equal 2 and the composer is skipping, nothing is
                // emitted and the group is skipped to its end. Every composable kind opens with
                // this same guard.
                if (((parameter1 as Number).toInt() and 0xb) == 2) {
                    val skippingComposer = composer as RuntimeComposer
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd()
                        return result
                    }
                }
                val section = primary as TextFieldSection
                val controller: SimpleTextFieldController = section.element.controller
                // Passes 7 when secondary equals the section's identifier and 6 otherwise, so a
                // null secondary gives 6 unless the identifier is also null.
                FormElements.textField(controller, flag, if ((secondary as FieldIdentifier?) == section.identifier) 7 else 6, null, null, 0, 0, null, composer, 8, 248)
                return result
            }
            2 -> {
                val composer = parameter as Composer
                if (((parameter1 as Number).toInt() and 0xb) == 2) {
                    val skippingComposer = composer as RuntimeComposer
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd()
                        return result
                    }
                }
                val taggedModifier = TestTags.testTag(modifier, "simple_dialog_confirm_button")
                val composerImpl = composer as RuntimeComposer
                // Each startReplaceableGroup in this branch is closed by a matching end before the
                // branch returns.
                composerImpl.startReplaceableGroup(-1997854550)
                val onClick = primary as Function0<*>?
                val onClickChanged = composerImpl.changed(onClick)
                var remembered = composerImpl.rememberedValue()
                // The callback is rebuilt only when onClick changed since the last composition or
                // nothing was remembered yet. Recompositions with the same onClick therefore reuse
                // the same ActionCallback instance.
                if (onClickChanged || remembered === Composer.Empty) {
                    remembered = ActionCallback(onClick, 1)
                    composerImpl.updateRememberedValue(remembered)
                }
                val callback = remembered as Function0<*>?
                composerImpl.end(false)
                // The label content is a composable lambda built from secondary as the text
                // together with flag.
                android.support.v4.media.session.a_2.p(callback, taggedModifier, false, null, null, null,
                        ComposableLambdas.composableLambda(composerImpl, 1956887564, ButtonLabel(secondary as String?, flag)), composerImpl, 805306416, 508)
                return result
            }
            3 -> {
                val composer = parameter as Composer
                if (((parameter1 as Number).toInt() and 0xb) == 2) {
                    val skippingComposer = composer as RuntimeComposer
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd()
                        return result
                    }
                }
                val composerImpl = composer as RuntimeComposer
                composerImpl.startReplaceableGroup(693286680)
                val arrangement = Arrangements.ROW
                val alignment = Alignments.ROW
                val measurePolicy = RowMeasure.measurePolicy(arrangement, alignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocals()
                val factory = UiNodeOps.CONSTRUCTOR
                val modifierMaterialized = ModifierMaterializer.materializerOf(modifier)
                composerImpl.startReusableNode()
                // On first insertion a new node is created from the factory. Otherwise the node
                // already at this position is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeRuntime.set(composerImpl, measurePolicy, UiNodeOps.SET_MEASURE_POLICY)
                ComposeRuntime.set(composerImpl, locals, UiNodeOps.SET_LOCALS)
                val setKeyHash = UiNodeOps.SET_KEY_HASH
                // The key hash is written when inserting or when the remembered value no longer
                // equals the current hash, so unchanged recompositions do not rewrite it.
                if (composerImpl.inserting || !(composerImpl.rememberedValue() == keyHash)) {
                    CompositeKeyHash.update(keyHash, composerImpl, keyHash, setKeyHash)
                }
                GroupUtil.runContent(0, modifierMaterialized, BackgroundModifier(composerImpl), composerImpl, 2058660585)
                val element = primary as FormElement?
                val isSingle = element is SingleFieldElement
                if (isSingle) {
                    composerImpl.startReplaceableGroup(-1944436772)
                    FormElements.fieldElement(element as SingleFieldElement, flag, null, composerImpl, 0, 4)
                    composerImpl.end(false)
                } else if (element is RowElement) {
                    composerImpl.startReplaceableGroup(-1944436631)
                    // The result of this call becomes the modifier of the nested row.
                    val padding = androidx.compose.foundation.layout.a_2.j(modifier, 10)
                    composerImpl.startReplaceableGroup(693286680)
                    val rowMeasurePolicy = RowMeasure.measurePolicy(arrangement, alignment, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentLocals()
                    val modifierMaterialized2 = ModifierMaterializer.materializerOf(padding)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeRuntime.set(composerImpl, rowMeasurePolicy, UiNodeOps.SET_MEASURE_POLICY)
                    ComposeRuntime.set(composerImpl, rowLocals, UiNodeOps.SET_LOCALS)
                    if (composerImpl.inserting || !(composerImpl.rememberedValue() == rowKeyHash)) {
                        CompositeKeyHash.update(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    GroupUtil.runContent(0, modifierMaterialized2, BackgroundModifier(composerImpl), composerImpl, 2058660585)
                    composerImpl.startReplaceableGroup(1522205057)
                    val iterator = element.fields.iterator()
                    while (iterator.hasNext()) {
                        // Every field of a RowElement must be a SingleFieldElement, since any
                        // other type throws a ClassCastException here.
                        FormElements.fieldElement(iterator.next() as SingleFieldElement, flag, null, composerImpl, 0, 4)
                    }
                    composerImpl.end(false)
                    // The footer is emitted after all fields, inside the nested row.
                    FormElements.rowFooter(element.footer, flag, composerImpl, 8)
                    // Closes the groups opened for the nested row node.
                    GroupUtil.endGroups(composerImpl, false, true, false, false)
                    composerImpl.end(false)
                } else if (element is CustomElement) {
                    composerImpl.startReplaceableGroup(-1944436205)
                    // secondary is cast to a one-argument function only in this branch; the other
                    // element types never read it.
                    FormElements.customElement(element, flag, secondary as Function1<Any?, Any?>?, composerImpl, 8)
                    composerImpl.end(false)
                } else {
                    // Unknown element types still open and close an empty group, so the group
                    // structure keeps the same shape.
                    composerImpl.startReplaceableGroup(-1944435908)
                    composerImpl.end(false)
                }
                // Closes the groups opened for the outer row node.
                GroupUtil.endGroups(composerImpl, false, true, false, false)
                return result
            }
            else -> {
                val composer = parameter as Composer
                if (((parameter1 as Number).toInt() and 0xb) == 2) {
                    val skippingComposer = composer as RuntimeComposer
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd()
                        return result
                    }
                }
                // Any kind other than 0 to 3 lands here. flag is inverted before being passed on,
                // so a true flag becomes false downstream.
                RangeUtils.content(!flag, primary as ElementGroup?, EmptyItems.INSTANCE, secondary as FieldIdentifier?, composer, 4544)
                return result
            }
        }
    }
}
