/*
 * Captures a modifier, title, label and changed flags as a composable body and, when invoked,
 * sends them with updated flags to one of two content functions chosen by kind. The constructor
 * used sets kind: the one taking the modifier first gives kind 0, and the one taking the title
 * first gives kind 1, which goes to SizeUtils.labeledContent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.util.SizeUtils

class ScreenContentLambda : Function2<Composer, Int, Unit> {

    val modifier: Modifier

    val title: String

    val label: String

    val changed: Int

    constructor(
        modifier: Modifier,
        title: String,
        label: String,
        changed: Int
    ) {
        kind = 0
        this.modifier = modifier
        this.title = title
        this.label = label
        this.changed = changed
    }

    val kind: Int

    constructor(
        title: String,
        label: String,
        modifier: Modifier,
        changed: Int
    ) {
        kind = 1
        this.title = title
        this.label = label
        this.modifier = modifier
        this.changed = changed
    }

    override fun invoke(
        composer: Composer,
        unused: Int
    ) {
        // Bit 0 is set on the captured flags before updateChangedFlags; the invoke argument is
        // ignored.
        val changed = updateChangedFlags(changed or 1)

        when (kind) {
            0 -> android.support.v4.media.session.a_2.h(
                changed,
                composer,
                modifier,
                title,
                label
            )

            else -> SizeUtils.labeledContent(
                changed,
                composer,
                modifier,
                title,
                label
            )
        }
    }
}
