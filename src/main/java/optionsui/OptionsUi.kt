// The payment option tabs' lambdas: the row contents (option tabs; the payment-method selector; each marks its row with
// the first visible item), the scroll to the
// selected method, the saved tab's actions (0 remove, 1 modify, 2 select), the restarts, and the type-to-case table.
package optionsui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import app.verification.UiUtils
import images.ImageLoader
import kotlinx.coroutines.CoroutineScope
import model.PaymentMethod
import options.OptionItem
import options.OptionsState
import options.SavedMethodItem
import rows.RowConstraints
import runtime.RuntimeComposer
import selection.SavedSelection

/**
 * The table is indexed by ordinal: typeCases[ordinal] is ordinal + 1, so ordinal 0 gives case 1,
 * and its length equals the number of types.
 */
object OptionWhenMappings {
    // Cases follow the type's declaration order (1 = Card ... 4 = Link); case 3 (SEPA debit) shows a badge.
    @JvmField val typeCases = PaymentMethod.Type.values().map { it.ordinal + 1 }.toIntArray()
}

/**
 * Row content for the option tabs. It takes the items, the selection and the callbacks from the
 * options state and hands each item to PaymentOptionItem.
 */
class OptionsRowContent(
    private val isProcessing: Boolean, private val listState: LazyListState, private val state: OptionsState, private val isEditing: Boolean,
    private val onAddCardPressed: () -> Unit, private val onItemSelected: (Any?) -> Any?, private val onModifyItem: (Any?) -> Any?,
    private val onItemRemoved: (Any?) -> Any?,
) : (RowConstraints, Composer, Int) -> Unit {
    /**
     * Worked width: with a maximum width of 394, each tab is (394 - 34) / 3 = 120 wide.
     */
    override fun invoke(constraints: RowConstraints, composer: Composer, changed: Int) {
        // About three tabs show at once, inside the row's 17dp side padding.
        val width = (constraints.maxWidth - 34f) / 3f
        (composer as RuntimeComposer).currentNode.attrs["firstVisible"] = listState.firstVisibleItemIndex
        // Tabs are enabled only while nothing is processing. A tab is marked only when its index
        // equals selectedIndex, so an index such as -1 marks none. Each item gets a plain Modifier
        // and flags of 0.
        state.items.forEachIndexed { index, item ->
            UiUtils.PaymentOptionItem(
                item, width, !isProcessing, isEditing, index == state.selectedIndex, onAddCardPressed, onItemSelected, onModifyItem,
                onItemRemoved, Modifier, composer, 0
            )
        }
    }
}

/**
 * Row content for the payment-method selector: one Option per method, labelled with its code.
 */
class PaymentMethodsRowContent(
    private val paymentMethods: List<*>, private val listState: LazyListState, private val isEnabled: Boolean, private val selectedIndex: Int,
    private val imageLoader: ImageLoader, private val onItemSelected: (Any?) -> Any?,
) : (RowConstraints, Composer, Int) -> Unit {
    /**
     * Reading firstVisibleItemIndex during composition ties this content to the list's scroll
     * state.
     */
    override fun invoke(constraints: RowConstraints, composer: Composer, changed: Int) {
        (composer as RuntimeComposer).currentNode.attrs["firstVisible"] = listState.firstVisibleItemIndex
        // Every element must be an OptionItem for the cast to succeed. A click passes the method
        // itself, not its index.
        paymentMethods.forEachIndexed { index, method ->
            composer.emit("Option", text = (method as OptionItem).code, setup = {
                enabled = isEnabled; attrs["selected"] = index == selectedIndex; onClick = { onItemSelected(method) }
            })
        }
    }
}

/**
 * Effect that scrolls the row so the selected method comes into view.
 */
class ScrollToSelectedEffect(
    private val inspectionMode: Boolean, private val listState: LazyListState, private val selectedIndex: Int, completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Uses the index captured when the effect was built, not a later selection.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // An index of -1 means nothing is selected, and inspection mode (previews) skips the
        // scroll. For example, index 2 scrolls the list to item 2.
        if (selectedIndex != -1 && !inspectionMode) listState.scrollTo(selectedIndex)
    }
}

/**
 * One click action for a saved-method tab; the kind sets the shape of the value it passes on.
 */
class SavedMethodAction(private val action: (Any?) -> Any?, private val item: SavedMethodItem, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kind 2 wraps the method in a SavedSelection; any other kind hands over the bare payment
        // method.
        action(if (kind == 2) SavedSelection(item.paymentMethod) else item.paymentMethod)
    }
}

/**
 * Restart block of the add-card tab.
 */
class AddCardRestart(
    private val width: Float, private val isEnabled: Boolean, private val onClick: () -> Unit, private val modifier: Modifier, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Or-ing 1 into changed forces the re-run to recompose.
     */
    override fun invoke(composer: Composer, force: Int) =
        UiUtils.AddCardOption(width, isEnabled, onClick, modifier, composer, updateChangedFlags(changed or 1))
}

/**
 * Restart block of a general option tab. It keeps all the item callbacks and onAddCardPressed, so
 * any item type can be redrawn.
 */
class PaymentOptionRestart(
    private val item: OptionItem, private val width: Float, private val isEnabled: Boolean, private val isEditing: Boolean,
    private val isSelected: Boolean, private val onAddCardPressed: () -> Unit, private val onItemSelected: (Any?) -> Any?,
    private val onModifyItem: (Any?) -> Any?, private val onItemRemoved: (Any?) -> Any?, private val modifier: Modifier, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Arguments return in PaymentOptionItem's order, with the forced flags last.
     */
    override fun invoke(composer: Composer, force: Int) = UiUtils.PaymentOptionItem(
        item, width, isEnabled, isEditing, isSelected, onAddCardPressed, onItemSelected, onModifyItem, onItemRemoved, modifier, composer,
        updateChangedFlags(changed or 1)
    )
}

/**
 * Restart block of a saved-method tab; isModifiable is kept beside isEditing, and the kind is
 * stored too.
 */
class SavedMethodRestart(
    private val item: SavedMethodItem, private val width: Float, private val isEnabled: Boolean, private val isEditing: Boolean,
    private val isModifiable: Boolean, private val isSelected: Boolean, private val onItemSelected: (Any?) -> Any?,
    private val onModifyItem: (Any?) -> Any?, private val onItemRemoved: (Any?) -> Any?, private val modifier: Modifier,
    private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Replays SavedPaymentMethodOption with the captured arguments and forced flags.
     */
    override fun invoke(composer: Composer, force: Int) = UiUtils.SavedPaymentMethodOption(
        item, width, isEnabled, isEditing, isModifiable, isSelected, onItemSelected, onModifyItem, onItemRemoved, modifier, composer,
        updateChangedFlags(changed or 1)
    )
}

/** Kind 0 restarts the Google Pay tab, 1 the Link tab. */
class WalletOptionRestart(
    private val width: Float, private val isEnabled: Boolean, private val isSelected: Boolean, private val onItemSelected: (Any?) -> Any?,
    private val modifier: Modifier, private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Both wallet tabs share one restart class because their composables take the same arguments.
     */
    override fun invoke(composer: Composer, force: Int) {
        // The flags are computed once before the branch, so both tabs get the same forced value.
        val flags = updateChangedFlags(changed or 1)
        // Any kind other than 0 falls through to the Link tab.
        if (kind == 0) UiUtils.GooglePayOption(width, isEnabled, isSelected, onItemSelected, modifier, composer, flags)
        else UiUtils.LinkOption(width, isEnabled, isSelected, onItemSelected, modifier, composer, flags)
    }
}
