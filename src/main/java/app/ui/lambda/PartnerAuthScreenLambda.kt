/*
 * Packs the arguments of one of three composable calls into shared untyped slots and replays that
 * call when invoked with a Composer. Each constructor fills the same nine fields with its own
 * types and sets kind to 0, 1 or 2; invoke casts every slot back to the type that constructor
 * stored and passes them in that constructor's parameter order, followed by the composer and the
 * captured flags with bit 0 set through updateChangedFlags. The casts and the constructors must
 * change together, since a mismatch only fails as a ClassCastException when invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState

import app.util.SizeUtils

import elements.ElementSpec

import fields.FieldValue

import forms.FormController

import inputs.InputConfig
import inputs.InputSpec

import labels.LabelStyle

import material.BottomSheetState

import options.OptionSet

import screens.ScreenViewModel

import java.io.Serializable

class PartnerAuthScreenLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        unused: Int
    ) {
        val changed = updateChangedFlags(changed or 1)
        when (kind) {
            // Kind 0 reads items back as a List and message as a String.
            0 -> com.bumptech.glide.e_2.Y(
                first as FieldValue,
                this.second as FieldValue,
                this.callback as Function1<Any?, Unit>,
                this.items as List<*>,
                this.third as FieldValue,
                this.message as String,
                this.fourth as FieldValue,
                this.action as Function0<Unit>,
                composer,
                changed
            )
            1 -> PartnerAuthScreens.partnerAuthContent(
                first as BottomSheetState,
                this.second as SharedPartnerAuthState,
                this.callback as Function1<Any?, Unit>,
                this.third as Function0<Unit>,
                this.fourth as Function0<Unit>,
                this.items as Function0<Unit>,
                this.message as PartnerAuthArgs,
                this.action as ScreenViewModel,
                composer,
                changed
            )

            else -> SizeUtils.formContent(
                first as FormController,
                this.second as ElementSpec,
                this.third as Int?,
                this.fourth as InputConfig,
                this.callback as InputSpec,
                this.message as String,
                this.items as OptionSet,
                this.action as LabelStyle,
                composer,
                changed
            )
        }
    }

    val kind: Int

    /**
     * Its type depends on kind: a Function1 for kinds 0 and 1, an InputSpec for kind 2.
     */
    val callback: Any?

    val action: Any?

    val message: Serializable?

    val items: Any?

    val fourth: Any?

    val changed: Int

    /**
     * Holds a FieldValue, BottomSheetState or FormController for kinds 0, 1 and 2 respectively.
     */
    val first: Any?

    val second: Any?

    val third: Any?

    constructor(
        first: FieldValue,
        second: FieldValue,
        callback: Function1<*, Unit>,
        items: List<*>,
        third: FieldValue,
        message: String,
        fourth: FieldValue,
        action: Function0<Unit>,
        changed: Int
    ) {
        this.kind = 0
        this.first = first
        this.second = second
        this.callback = callback
        this.items = items
        this.third = third
        this.message = message
        this.fourth = fourth
        this.action = action
        this.changed = changed
    }

    constructor(
        first: BottomSheetState,
        second: SharedPartnerAuthState,
        callback: Function1<*, Unit>,
        third: Function0<Unit>,
        fourth: Function0<Unit>,
        items: Function0<Unit>,
        message: PartnerAuthArgs,
        action: ScreenViewModel,
        changed: Int
    ) {
        // Kind 1 stores a PartnerAuthArgs in message, which is typed Serializable?, so that
        // argument type has to be Serializable for this assignment to compile.
        this.kind = 1
        this.first = first
        this.second = second
        this.callback = callback
        this.third = third
        this.fourth = fourth
        this.items = items
        this.message = message
        this.action = action
        this.changed = changed
    }

    constructor(
        first: FormController,
        second: ElementSpec,
        third: Int?,
        fourth: InputConfig,
        callback: InputSpec,
        message: String,
        items: OptionSet,
        action: LabelStyle,
        changed: Int
    ) {
        // Kind 2 is the only one whose third slot may hold null, since third is an Int? here and
        // invoke casts it back as Int?.
        this.kind = 2
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.callback = callback
        this.message = message
        this.items = items
        this.action = action
        this.changed = changed
    }
}
