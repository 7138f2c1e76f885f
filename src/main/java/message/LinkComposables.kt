/*
 * Composables that draw a container, a logo row of inline placeholders, a divider line, an icon
 * image and two text labels. Each one opens a restart group with a0, then either skips through T()
 * or emits its content. Afterwards, if v() returns a scope, it stores in its d field a lambda that
 * calls the same function again with the original changed value. ContentLambda case 0 and
 * RecomposeLambda cases 0 to 2 route back here. Where text is cached, it lives in the slot read by
 * D(), is stored with l0, and is rebuilt only when that slot holds R.k.a or an input has changed.
 */
package message

import A8.n_2
import B.e0_2
import B.v_2
import E0.q_2
import I.Q_2
import I.h0_2
import L.D0_2
import L.V_2
import L.x2_2
import R.s0_2
import R.z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import h0.p_2
import runtime.RuntimeComposer

val spacingSmall: Float = 10f
val spacingLarge: Float = 25f

fun BorderedContainer(
    text: String,
    flag: Boolean,
    content: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    var modifier = modifier
    val composerImpl = composer as RuntimeComposer
    composerImpl.a0(-1316244043)
    var dirty: Int
    // Each three-bit slot records one parameter: 0xe for text (2 or 4), 0x70 for flag (16 or 32)
    // and 0x380 for content (128 or 256). A slot is filled from the composer check only when the
    // caller left it zero.
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.f(text)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(flag)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 256 else 128)
    }
    // ORing in 0xc00 makes the modifier slot contribute 1024 after masking with 0x16db. If the
    // other slots hold 2, 16 and 128 and bit 0 is clear, the sum is 1170 and the body is skipped
    // when B() is true. A text check giving 4 yields 1172, and the body runs.
    if (((dirty or 0xc00) and 0x16db) == 1170 && composerImpl.B()) {
        composerImpl.T()
    } else {
        modifier = c0.j_2.b
        composerImpl.Z(-665951859)
        // With flag true the alpha is 1.0f; otherwise e6.f_2.z supplies it. The value is provided
        // through V_2.a to the content built by sa.a_2.o.
        val alpha = if (flag) 1.0f else e6.f_2.z(0, composerImpl)
        composerImpl.t(false)
        z_2.b(
            arrayOf<s0_2>(V_2.a.b(alpha)),
            sa.a_2.o(composerImpl, 173300341, J7.h_2(1, modifier, text, content, flag)),
            composerImpl,
            56
        )
    }
    val restartScope = composerImpl.v()
    if (restartScope != null) {
        // Re-run with the same arguments on recomposition
        restartScope.d = ContentLambda(changed, modifier, text, content, flag)
    }
}

fun LinkLogoRow(changed: Int, composer: Composer) {
    val composerImpl = composer as RuntimeComposer
    composerImpl.a0(628395052)
    // Apart from the composer, these functions take only the mask, so they can skip only when
    // changed is exactly 0.
    if (changed == 0 && composerImpl.B()) {
        composerImpl.T()
    } else {
        composerImpl.Z(105106747)
        var cached = composerImpl.D()
        // The annotated text is built once and kept in the slot. It has four placeholders in the
        // order icon, spacer, divider, spacer, with LinkDividerSpacer used on both sides of
        // LinkDivider.
        if (cached == R.k.a) {
            val builder = E0.c_2()
            h0_2.n(builder, "LinkIcon", "[icon]")
            h0_2.n(builder, "LinkDividerSpacer", "[divider_spacer]")
            h0_2.n(builder, "LinkDivider", "[divider]")
            h0_2.n(builder, "LinkDividerSpacer", "[divider_spacer]")
            cached = builder.e()
            composerImpl.l0(cached)
        }
        val text = cached as E0.e_2
        composerImpl.t(false)
        val fontSize = a.a_2.p0(18)
        val inlineContent = A0.g_2(10)
        // Only three inline entries are registered, one for each distinct placeholder id, because
        // the two spacer placeholders share one key.
        inlineContent.l("LinkIcon", a.a_2.v0(3, 8589934592L), a.a_2.m0(1.1), 4, J7.b_2.b)
        inlineContent.l("LinkDivider", a.a_2.m0(0.1), a.a_2.m0(1.3), 4, J7.b_2.c)
        inlineContent.l("LinkDividerSpacer", a.a_2.m0(0.5), a.a_2.v0(0, 8589934592L), 4, M7.b_2.a)
        x2_2.c(
            text, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
            inlineContent.b as LinkedHashMap<*, *>, null, null, composerImpl, 3078, 265264, 219126
        )
    }
    val restartScope = composerImpl.v()
    if (restartScope != null) {
        // Case 2 of RecomposeLambda calls LinkLogoRow again.
        restartScope.d = RecomposeLambda(changed, 2)
    }
}

fun LinkDividerLine(changed: Int, composer: Composer) {
    val composerImpl = composer as RuntimeComposer
    composerImpl.a0(414444570)
    if (changed == 0 && composerImpl.B()) {
        composerImpl.T()
    } else {
        n6.h_2.c(
            androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.layout.c_2.p(c0.j_2.b, 1f),
                1.0f
            ),
            I7.f_2.b(composerImpl).b,
            0.0f,
            0.0f,
            composerImpl,
            6,
            12
        )
    }
    val restartScope = composerImpl.v()
    if (restartScope != null) {
        // Case 0 of RecomposeLambda calls LinkDividerLine again.
        restartScope.d = RecomposeLambda(changed, 0)
    }
}

fun LinkIconImage(changed: Int, composer: Composer) {
    val composerImpl = composer as RuntimeComposer
    composerImpl.a0(594106890)
    if (changed == 0 && composerImpl.B()) {
        composerImpl.T()
    } else {
        D0_2.a(
            L3.a_2.Q(2131165617, composerImpl),
            android.support.v4.media.session.a_2.L(2131821002, composerImpl),
            c0.i_2.l(
                androidx.compose.foundation.layout.a_2.c(),
                (composerImpl.l(V_2.a) as Number).toFloat()
            ),
            p_2.j,
            composerImpl,
            3080,
            0
        )
    }
    val restartScope = composerImpl.v()
    if (restartScope != null) {
        // Case 1 of RecomposeLambda calls LinkIconImage again.
        restartScope.d = RecomposeLambda(changed, 1)
    }
}

fun LabelWithText(
    rowScope: e0_2,
    label: String,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as RuntimeComposer
    composerImpl.a0(295991352)
    var dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.f(rowScope)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(label)) 32 else 16)
    }
    // 0x5b keeps bit 0, the rowScope slot and the label slot. 18 is 2 plus 16, meaning both slots
    // hold their lower values, and only then can the body be skipped.
    if ((dirty and 0x5b) == 18 && composerImpl.B()) {
        composerImpl.T()
    } else {
        composerImpl.Z(-421985270)
        // The cached text is rebuilt when the label slot reads 32 or the slot still holds R.k.a. A
        // label slot of 32 may come from composerImpl.f(label) here or from the caller.
        val labelChanged = (dirty and 0x70) == 32
        var cached = composerImpl.D()
        if (labelChanged || cached == R.k.a) {
            val builder = E0.c_2()
            builder.d(label)
            cached = builder.e()
            composerImpl.l0(cached)
        }
        val text = cached as E0.e_2
        composerImpl.t(false)
        val baseColor = I7.f_2.b(composerImpl).a
        val color = p_2.b((composerImpl.l(V_2.a) as Number).toFloat(), baseColor)
        // LinkLogoRow is always called with mask 0, so its own changed == 0 test and B() decide
        // whether it skips.
        LinkLogoRow(0, composerImpl)
        val fontSize = a.a_2.p0(18)
        x2_2.c(
            text, rowScope.a(c0.j_2.b, 0.5f, false), color, fontSize, null, null, null, 0L, null, null,
            0L, 2, false, 1, 0, null, null, null, composerImpl, 3072, 3120, 251888
        )
    }
    val restartScope = composerImpl.v()
    if (restartScope != null) {
        // v_2 receives rowScope, label and the original changed, with 6 as its last argument.
        restartScope.d = v_2(rowScope, label, changed, 6)
    }
}

fun PayWithLinkText(rowScope: e0_2, composer: Composer, changed: Int) {
    val composerImpl = composer as RuntimeComposer
    composerImpl.a0(-1138308412)
    // Unlike the others, this test looks only at bit 0 of changed, so any even mask, for example
    // 6, can skip when B() returns true.
    if ((changed and 1) == 0 && composerImpl.B()) {
        composerImpl.T()
    } else {
        // The text and inline map are built anew on every run that does not skip; neither is
        // cached in the composer.
        val builder = E0.c_2()
        builder.d("Pay with")
        builder.d(" ")
        h0_2.n(builder, "LinkIcon", "[icon]")
        val text = builder.e()
        val inlineContent: MutableMap<String, Q_2> = LinkedHashMap()
        val width = a.a_2.m0(2.6)
        val height = a.a_2.m0(0.9)
        val iconContent = J7.b_2.a
        // The map key must match the "LinkIcon" id appended to the builder so the placeholder
        // finds its content.
        inlineContent["LinkIcon"] = Q_2(
            q_2(4, width, height),
            sa.a_2.p(-254047745, M7.c_2(iconContent, 0), true)
        )
        val modifier = androidx.compose.foundation.layout.a_2.n(c0.j_2.b, 6f, 0.0f, 0.0f, 0.0f, 14)
        val baseColor = I7.f_2.b(composerImpl).a
        x2_2.c(
            text, modifier, p_2.b((composerImpl.l(V_2.a) as Number).toFloat(), baseColor), a.a_2.p0(21),
            null, null, null, 0L, null, null, 0L, 2, false, 1, 0, inlineContent, null, null, composerImpl,
            3120, 265264, 219120
        )
    }
    val restartScope = composerImpl.v()
    if (restartScope != null) {
        restartScope.d = n_2(rowScope, changed, 6)
    }
}
