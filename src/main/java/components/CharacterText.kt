/*
 * Draws single-line text that is cut back to fit its width, replays that composable on restart,
 * and shows the top bar's edit button. CharacterRow tries the full text first, then shorter
 * prefixes that end at the given boundaries with the separator string appended. It writes the
 * chosen string into a shared reference, where the caller can read it. CharacterTextRestart calls
 * CharacterSplitText again with every styling argument from the first call. EditAction reads the
 * top bar state each time it runs and emits nothing when the edit menu is hidden.
 */
package components

import actions.Action
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import app.util.BoxConstraints
import app.util.ComposeViewUtils
import fonts.FontFamilyValue
import fonts.FontStyleValue
import fonts.FontWeightValue
import material.TextComponents
import paymentsheet.TopBarState
import style.TextAlignment
import style.TextDecor

/**
 * CharacterSplitText's content: the whole text when it fits the width, else the longest run of whole grapheme
 * clusters (ending at one of [boundaries]) followed by [separators] that fits. The shown text is kept in [shown].
 */
class CharacterRow(
    private val shown: kotlin.jvm.internal.Ref.ObjectRef<String>, private val text: String, private val separator: Char, private val color: Long,
    private val fontSize: Long, private val fontStyle: FontStyleValue?, private val fontWeight: FontWeightValue?,
    private val fontFamily: FontFamilyValue?, private val letterSpacing: Long, private val textDecoration: TextDecor?,
    private val textAlign: TextAlignment?, private val lineHeight: Long, private val softWrap: Boolean, private val style: TextStyle,
    private val separators: String, private val onTextLayout: Function1<*, *>?, private val separatorCount: Int,
    private val boundaries: List<Int>,
) : (BoxConstraints, Composer, Int) -> Unit {
    /**
     * Runs inside the box's constraints, so measuring uses the real maximum width of the layout.
     */
    override fun invoke(constraints: BoxConstraints, composer: Composer, changed: Int) {
        // A candidate fits when its width measured at the given font size is at most the maximum
        // width; an equal width counts as fitting.
        val fits = { s: String -> constraints.measure(s, fontSize) <= constraints.maxWidth }
        // Boundaries are searched from the end, so the longest prefix that fits wins. Example:
        // text "abcdef", boundaries [2, 4], separators "..". If "abcdef" is too wide, "abcd.." is
        // tried, then "ab..". If neither fits, the length falls to 0 and only ".." is shown.
        val value = if (fits(text)) text else text.substring(0, boundaries.lastOrNull { fits(text.substring(0, it) + separators) } ?: 0) + separators
        // Publishing the chosen string lets code outside this lambda learn what was actually
        // drawn.
        shown.element = value
        // The cut value is drawn, not the original text, with the stored style values.
        TextComponents.text(
            value, null, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, 0,
            softWrap, 1, 1, onTextLayout, style, composer, 0, 0, 2,
        )
    }
}

/**
 * Holds every argument of CharacterSplitText, including both changed-flags words, so Compose can
 * re-run that composable alone.
 */
class CharacterTextRestart(
    private val text: String, private val modifier: Modifier?, private val color: Long, private val fontSize: Long,
    private val fontStyle: FontStyleValue?, private val fontWeight: FontWeightValue?, private val fontFamily: FontFamilyValue?,
    private val letterSpacing: Long, private val textDecoration: TextDecor?, private val textAlign: TextAlignment?,
    private val lineHeight: Long, private val softWrap: Boolean, private val onTextLayout: Function1<*, *>?,
    private val style: TextStyle, private val separator: Char, private val maxLines: Int, private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {
    /**
     * Only the first flags word gets the force bit; the second is refreshed without forcing.
     */
    override fun invoke(composer: Composer, force: Int) = ComposeViewUtils.CharacterSplitText(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        softWrap, onTextLayout, style, separator, maxLines, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1),
    )
}

/** The top bar's edit action: a text button with the edit-menu label, shown only when the edit menu is offered. */
class EditAction(private val state: TopBarState, private val color: Long, private val onEdit: Action) :
    (androidx.compose.foundation.layout.RowScope, Composer, Int) -> Unit {
    /**
     * Runs in the top bar's row scope each time the actions slot composes.
     */
    override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: Composer, changed: Int) {
        // Returns before emitting anything, so a hidden edit menu leaves no empty button behind.
        if (!state.showEditMenu) return
        // The button's enabled flag follows the state, and a click runs onEdit.
        composer.emit("TextButton", setup = { enabled = state.isEnabled; onClick = { onEdit() } }) {
            // The label is a string resource id, resolved through the current context and drawn in
            // the given color.
            composer.emit("Text", text = composer.consume(LocalContext).getString(state.editMenuLabel), setup = {
                attrs["color"] = L.x2_2.colorText(color)
            })
        }
    }
}
