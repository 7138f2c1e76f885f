/*
 * Builds a choice dialog's body and the restart lambdas for the dialog and its rows.
 * ChoiceDialogContent resolves its strings against the composition's Context and emits one
 * LabeledIconRow per choice. The two Restart classes re-run their ComposeViewUtils call with the
 * captured arguments when Compose restarts the group.
 */
package app.util

import actions.Action
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.node.emit
import androidx.compose.ui.platform.LocalContext
import resolvable.ResolvableString
import strings.ResolvableText

/** The line under a choice dialog's title. */
data class SubtitleText(val text: ResolvableString)

/** The choice dialog's body: title, subtitle, then one row per choice; picking a row hands its choice on. */
class ChoiceDialogContent(
    private val title: ResolvableText, private val choiceTextColor: Long, private val choices: List<*>, private val subtitle: SubtitleText,
    private val backgroundColor: Long, private val onChoiceSelected: Function1<*, *>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Reading LocalContext gives the Context the title, subtitle and choices are resolved
        // against.
        val context = composer.consume(LocalContext)
        composer.emit("Column", setup = { attrs["background"] = L.x2_2.colorText(backgroundColor) }) {
            composer.emit("Text", text = title.resolve(context), setup = { attrs["weight"] = fonts.FontWeightValue.STRONG })
            composer.emit("Text", text = subtitle.text.resolve(context))
            for (choice in choices) {
                // A choice that is not a ResolvableString shows its toString(), so any list
                // element can be listed.
                val label = (choice as? ResolvableString)?.resolve(context) ?: choice.toString()
                // Each row has no icon, is never marked selected and uses choiceTextColor as its
                // tint. On click, it hands the choice itself, not its label, to onChoiceSelected.
                ComposeViewUtils.LabeledIconRow(label, null, false, choiceTextColor, { (onChoiceSelected as (Any?) -> Any?)(choice) }, composer, 0)
            }
        }
    }
}

class ChoiceDialogRestart(
    private val shouldShowDialog: Boolean, private val title: ResolvableText, private val subtitle: SubtitleText,
    private val choices: List<*>, private val onChoiceSelected: Function1<*, *>, private val choiceTextColor: Long,
    private val backgroundColor: Long, private val onDismiss: Action, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * OR-ing 1 into changed sets the force bit, so the restarted dialog recomposes even when its
     * arguments look unchanged. updateChangedFlags then adjusts the other flags for the restart.
     */
    override fun invoke(composer: Composer, force: Int) = ComposeViewUtils.ChoiceDialog(
        shouldShowDialog, title, subtitle, choices, onChoiceSelected, choiceTextColor, backgroundColor, onDismiss, composer,
        updateChangedFlags(changed or 1),
    )
}

class LabeledIconRowRestart(
    private val text: String, private val icon: Int?, private val isSelected: Boolean, private val iconTint: Long,
    private val onClick: Action, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * This is the same forced restart with updated flags as the dialog restart, but for a single
     * row.
     */
    override fun invoke(composer: Composer, force: Int) =
        ComposeViewUtils.LabeledIconRow(text, icon, isSelected, iconTint, onClick, composer, updateChangedFlags(changed or 1))
}
