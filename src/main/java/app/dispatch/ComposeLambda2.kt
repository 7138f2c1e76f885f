/*
 * Packs the arguments for one of five composable calls into one two-argument function object, so
 * the call can run later with a composer. Each secondary constructor fixes a kind code and maps
 * its own parameters onto the shared modifier, enabled, loading, first, second and third fields.
 * invoke switches on that code, casts the fields back and calls the matching composable.
 */
package app.dispatch

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composables.ComposableContent
import fields.InputFieldState
import forms.FormComposables
import kotlin.jvm.internal.Lambda
import options.OptionItem
import resources.DisplayText
import rowlayout.ContentPadding
import rows.RowItem
import sections.SectionComposables
import state.ChangedFlags
import terms.TermsText
import uikit.ButtonComposables

/**
 * The primary constructor is private, so kind always comes from one of the secondary constructors
 * below and is one of 0, 1, 2, 3 or 4.
 */
internal class ComposeLambda2 private constructor(
    @JvmField val kind: Int,
    @JvmField val modifier: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val loading: Boolean,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val changed: Int,
) : Lambda<Unit>(2), (Composer?, Int) -> Unit {
    /**
     * Kind 1 keeps a section state in first and its two callbacks in second and third, in that
     * order.
     */
    constructor(
        modifier: Modifier?,
        enabled: Boolean,
        loading: Boolean,
        first: SectionState?,
        second: SectionCallback?,
        third: SectionCallback?,
        changed: Int,
    ) : this(1, modifier, enabled, loading, first, second, third, changed)

    constructor(
        enabled: Boolean,
        first: TermsText?,
        second: DisplayText?,
        loading: Boolean,
        third: (() -> Any?)?,
        modifier: Modifier?,
        changed: Int,
    ) : this(3, modifier, enabled, loading, first, second, third, changed)

    constructor(
        enabled: Boolean,
        loading: Boolean,
        first: OptionItem?,
        second: RowItem?,
        third: DispatchFunction1?,
        modifier: Modifier?,
        changed: Int,
    ) : this(0, modifier, enabled, loading, first, second, third, changed)

    /**
     * Kind 2 puts the lambda in the modifier slot, and invoke later casts that slot to () -> Unit,
     * so here the field name does not match what it holds.
     */
    constructor(
        enabled: Boolean,
        loading: Boolean,
        first: String?,
        second: String?,
        third: InputFieldState?,
        lambda: (() -> Any?)?,
        changed: Int,
    ) : this(2, lambda, enabled, loading, first, second, third, changed)

    constructor(
        enabled: Boolean,
        loading: Boolean,
        first: (() -> Any?)?,
        second: ContentPadding?,
        modifier: Modifier?,
        third: ComposableContent?,
        changed: Int,
    ) : this(4, modifier, enabled, loading, first, second, third, changed)

    override fun invoke(composer: Composer?, p1: Int) {
        // The stored changed mask, with its lowest bit forced on, goes through
        // ChangedFlags.update: a stored 6 becomes 7 before the call. Each branch that passes flags
        // receives that result.
        val i = ChangedFlags.update(changed or 1)
        when (kind) {
            0 -> {
                android.support.v4.media.session.a_2.l(
                    enabled, loading, first as OptionItem, second as RowItem,
                    third as DispatchFunction1, modifier as Modifier, composer, i,
                )
            }
            1 -> {
                SectionComposables.SelectableSection(modifier as Modifier, enabled, loading, first as SectionState, second as SectionCallback, third as SectionCallback, composer, i)
            }
            2 -> {
                com.google.android.gms.common.api.BankAccountSection(enabled, loading, first as String, second as String, third as InputFieldState, modifier as () -> Unit)
            }
            3 -> {
                FormComposables.TermsSection(enabled, first as TermsText, second as DisplayText, loading, third as () -> Unit, modifier as Modifier, composer, i)
            }
            else -> {
                // Only the kind-4 constructor produces a code that reaches this branch. It stores
                // the click lambda in first and the button content in third.
                ButtonComposables.ActionButton(enabled, loading, first as () -> Unit, second as ContentPadding, modifier as Modifier, third as ComposableContent, composer, i)
            }
        }
    }
}
