/*
 * Holds a text string, captured changed flags and a kind, and when invoked as a row-scoped
 * composable body either skips or draws the text once with Texts.text. The kind is fixed at
 * construction and only decides which slice of the captured flags is forwarded, since every other
 * argument is identical across the three calls.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer

import base.RowContentScope

import material.Texts

class FinancialConnectionsButtonLambda : Function3<RowContentScope, Composer, Int, Unit> {

    override fun invoke(
        scope: RowContentScope,
        composer: Composer,
        changedArg: Int
    ) {
        // Skip test: for changedArg 0x10 the masked value is 0x10, so a skipping composer jumps
        // over the group; for 0x11 it is 0x11 and the text is drawn.
        if ((changedArg and 0x51) == 16
            && composer.skipping
        ) {
            composer.skipToGroupEnd()
            return
        }
        // Uses the captured changed field, not changedArg: with changed 0x18000, kind 0 forwards
        // (0x18000 shr 15) and 0xe = 2, kind 1 forwards (0x18000 shr 3) and 0xe = 0, and any other
        // kind forwards 0x18000 and 0xe = 0.
        when (kind) {
            0 -> Texts.text(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                (changed shr 15) and 0xe,
                0,
                131070
            )


            1 -> Texts.text(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                (changed shr 3) and 0xe,
                0,
                131070
            )


            else -> Texts.text(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                changed and 0xe,
                0,
                131070
            )

        }
    }

    val kind: Int

    val text: String

    val changed: Int

    constructor(
        text: String,
        changed: Int,
        kind: Int
    ) {
        this.kind = kind
        this.text = text
        this.changed = changed
    }
}
