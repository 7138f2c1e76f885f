/*
 * Packs the arguments of one composable call into a single Lambda so the call can be replayed
 * later. A constructor records a case number, one Boolean, three untyped slots and an Int, and
 * invoke casts the slots back to the types the chosen target expects. Each public constructor
 * fixes the case and the slot order for one target, so a constructor and its branch must be
 * changed together. For example, case 0 stores text, onClick and modifier in first, second and
 * third, and branch 0 reads them back in that order to call BorderedContainer. Cases 0 to 6, 9 and
 * else ignore the changedArg they receive, while 7 and 8 use it to decide whether to skip.
 */
package message

import C.p_2
import L.C0_2
import L.L_2
import L.c0_2
import L.x2_2
import R.D0_2
import R.e0_2
import R.z_2
import T8.Z_2
import T8.d0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.util.A0_2
import app.util.I0_2
import app.util.N
import app.util.u1_2
import com.google.android.gms.common.api.AddressSection
import com.stripe.android.uicore.elements.OTPElement
import com.stripe.android.uicore.elements.SimpleTextFieldController
import kotlin.jvm.internal.Lambda
import runtime.RuntimeComposer
import y8.J0_2
import y8.M0_2

/**
 * Composable lambda that dispatches on [caseId] to one of several composables,
 * passing along the captured arguments.
 */
class ContentLambda private constructor(
    val caseId: Int,
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Case 0: text goes to first, onClick to second and modifier to third, matching the casts in
     * branch 0. BorderedContainer registers exactly this constructor as its restart lambda.
     */
    constructor(
        changed: Int,
        modifier: Modifier,
        text: String,
        onClick: () -> Unit,
        flag: Boolean
    ) : this(0, flag, text, onClick, modifier, changed)

    /**
     * Case 7: controller goes to first, function to second and modifier to third. Branch 7 later
     * passes changed to u1_2.b as its third argument, not as the final mask, which it sets to 0.
     */
    constructor(
        controller: SimpleTextFieldController,
        flag: Boolean,
        changed: Int,
        modifier: Modifier,
        function: Function1<*, *>
    ) : this(7, flag, controller, function, modifier, changed)

    /**
     * Generic form: the caller chooses caseId and must put first, second and third in the types
     * the matching branch casts to, or invoke throws a ClassCastException.
     */
    constructor(
        first: Any?,
        second: Any?,
        flag: Boolean,
        third: Any?,
        changed: Int,
        caseId: Int
    ) : this(caseId, flag, first, second, third, changed)

    /**
     * Case 1: value goes to first, config to second and modifier to third. The parameter order
     * differs from the slot order, and branch 1 passes them on as value, modifier, config.
     */
    constructor(
        flag: Boolean,
        value: D0.a_2,
        modifier: Modifier,
        config: c0_2,
        changed: Int
    ) : this(1, flag, value, config, modifier, changed)

    /**
     * Case 8: prefix goes to first, state to second and suffix to third. Branch 8 hands changed to
     * L3.a_2.Q to obtain the icon painter, so here it is not a change mask.
     */
    constructor(
        flag: Boolean,
        state: e0_2,
        changed: Int,
        prefix: String,
        suffix: String
    ) : this(8, flag, prefix, state, suffix, changed)

    /**
     * Same generic form as the constructor above, but with the first slot typed as I0_2. caseId
     * still picks the branch, and the remaining slots are cast there.
     */
    constructor(
        flag: Boolean,
        element: I0_2,
        second: Any?,
        third: Any?,
        changed: Int,
        caseId: Int
    ) : this(caseId, flag, element, second, third, changed)

    /**
     * Branches 0 to 6 and else set the lowest bit of the stored changed and run it through z_2.U
     * before calling their target; changedArg plays no part in them.
     */
    override fun invoke(composer: Composer, changedArg: Int) {
        when (caseId) {
            0 -> {
                val changed = z_2.U(this.changed or 1)
                BorderedContainer(
                    first as String,
                    flag,
                    second as () -> Unit,
                    third as Modifier,
                    composer,
                    changed
                )
            }
            1 -> {
                val changed = z_2.U(this.changed or 1)
                L_2.b(flag, first as D0.a_2, third as Modifier, second as c0_2, composer, changed)
            }
            2 -> {
                val changed = z_2.U(this.changed or 1)
                com.bumptech.glide.e_2.N(flag, first as Z_2, second as Set<*>, third as N, composer, changed)
            }
            3 -> {
                val changed = z_2.U(this.changed or 1)
                e6.f_2.a(flag, first as d0_2, second as Set<*>, third as N, composer, changed)
            }
            4 -> {
                val changed = z_2.U(this.changed or 1)
                // Case 4 passes flag as the third argument and casts third to a nullable
                // Throwable, so a null third slot reaches the target as null.
                p0.c_2.m(first as FocusRequester, second as OTPElement, flag, third as Throwable?, composer, changed)
            }
            5 -> {
                val changed = z_2.U(this.changed or 1)
                p0.c_2.c(flag, first as b9.b_2, second as Set<*>, third as N, composer, changed)
            }
            6 -> {
                val changed = z_2.U(this.changed or 1)
                e6.f_2.h(flag, first as b9.b_2, second as Set<*>, third as N, composer, changed)
            }
            7 -> {
                // The body is skipped only when changedArg masked with 0xb equals 2 and
                // composerImpl.B() returns true. For example, 2 and 6 qualify (6 and 0xb is 2) but
                // 3 does not; when skipped, T() runs instead.
                if ((changedArg and 0xb) == 2 && (composer as RuntimeComposer).B()) {
                    (composer as RuntimeComposer).T()
                } else {
                    // The trailing 0, 0, null, 0 and 224 are literals, so this call never forwards
                    // changedArg or the stored changed as its mask.
                    u1_2.b(
                        first as SimpleTextFieldController,
                        flag,
                        changed,
                        third as Modifier,
                        second as Function1<*, *>,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        224
                    )
                }
            }
            8 -> {
                if ((changedArg and 0xb) == 2 && (composer as RuntimeComposer).B()) {
                    (composer as RuntimeComposer).T()
                } else {
                    // modifierCompanion is the starting point of every modifier chain in this
                    // branch: the outer row, the inner row, the icon size, the label and the
                    // button.
                    val modifierCompanion = c0.j_2.b
                    // The row modifier nests four layout calls around modifierCompanion with the
                    // values 1.0f; 56f and Float.NaN; 12f; and 16f.
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.c_2.g(
                                androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f),
                                56f,
                                Float.NaN
                            ),
                            0.0f,
                            12f,
                            1
                        ),
                        16f, 0.0f, 0.0f, 0.0f, 14
                    )
                    // spacing (8f) is used twice: as the extra padding value on the outer row and
                    // as the gap passed to the inner row's arrangement below.
                    val spacing = 8f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(rowModifier, 0.0f, 0.0f, spacing, 0.0f, 11)
                    val verticalAlignment = c0.a_2.q
                    val horizontalArrangement = B.j_2.f
                    val composerImpl = composer as RuntimeComposer

                    // Outer row
                    composerImpl.Z(693286680)
                    // The outer and inner rows run the same sequence. Each opens its groups,
                    // computes a measure policy, reads N and o(), and picks n(nodeConstructor) or
                    // n0() by M. It then applies the measure policy and local map through z_2.R,
                    // and the key hash through i5.d_2.o when needed.
                    val rowMeasurePolicy = B.d0_2.a(horizontalArrangement, verticalAlignment, composerImpl)
                    composerImpl.Z(-1323940314)
                    val keyHash = composerImpl.N
                    val localMap = composerImpl.o()
                    val nodeConstructor = w0.j_2.b
                    val rowContent = c9.s_2.M(paddedModifier)
                    composerImpl.c0()
                    if (composerImpl.M) {
                        composerImpl.n(nodeConstructor)
                    } else {
                        composerImpl.n0()
                    }
                    val setMeasurePolicy = w0.j_2.e
                    z_2.R(composerImpl, rowMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = w0.j_2.d
                    z_2.R(composerImpl, localMap, setLocalMap)
                    val setKeyHash = w0.j_2.f
                    // The key-hash setter runs only when M is true or the value D() returns
                    // differs from keyHash, so an unchanged hash causes no write.
                    if (composerImpl.M || composerImpl.D() != keyHash) {
                        i5.d_2.o(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    // rowContent wraps paddedModifier and is invoked with a D0_2 around the
                    // composer before the inner row is emitted.
                    rowContent.I(D0_2(composerImpl), composerImpl, 0)
                    composerImpl.Z(2058660585)

                    // Inner row: icon and text
                    val innerArrangement = B.g_2(spacing)
                    composerImpl.Z(693286680)
                    val innerMeasurePolicy = B.d0_2.a(innerArrangement, verticalAlignment, composerImpl)
                    composerImpl.Z(-1323940314)
                    val innerKeyHash = composerImpl.N
                    val innerLocalMap = composerImpl.o()
                    // The inner row's content takes the bare modifierCompanion rather than
                    // paddedModifier. It reuses nodeConstructor and the three setters read for the
                    // outer row.
                    val innerContent = c9.s_2.M(modifierCompanion)
                    composerImpl.c0()
                    if (composerImpl.M) {
                        composerImpl.n(nodeConstructor)
                    } else {
                        composerImpl.n0()
                    }
                    z_2.R(composerImpl, innerMeasurePolicy, setMeasurePolicy)
                    z_2.R(composerImpl, innerLocalMap, setLocalMap)
                    if (composerImpl.M || composerImpl.D() != innerKeyHash) {
                        i5.d_2.o(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                    }
                    w.c_2.j(0, innerContent, D0_2(composerImpl), composerImpl, 2058660585)
                    // Here changed comes from the constructor and is not a change mask; L3.a_2.Q
                    // turns it into the painter.
                    val painter = L3.a_2.Q(changed, composerImpl)
                    val iconSize = 24f
                    j5.b_2.c(
                        painter,
                        null,
                        androidx.compose.foundation.layout.c_2.m(modifierCompanion, iconSize),
                        null,
                        null,
                        0.0f,
                        null,
                        composerImpl,
                        440,
                        120
                    )
                    // The label is prefix, a space, four bullet characters, a space and suffix.
                    // For example, "Card" and "1234" give "Card •••• 1234". A null slot becomes
                    // the text "null" through Kotlin's nullable string concatenation.
                    val label = (first as String?) + " \u2022\u2022\u2022\u2022 " + (third as String?)
                    // flag plays two roles below: when true it makes c0.i_2.l receive 0.5f instead
                    // of 1.0f for the label, and, negated, it disables the trailing button.
                    val disabled = flag
                    x2_2.b(
                        label,
                        c0.i_2.l(modifierCompanion, if (disabled) 0.5f else 1.0f),
                        Y8.j_2.i(composerImpl).d,
                        0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131064
                    )
                    w.c_2.m(composerImpl, false, true, false, false)

                    // Trailing button
                    val enabled = !disabled
                    val buttonModifier = androidx.compose.foundation.layout.c_2.m(modifierCompanion, iconSize)
                    composerImpl.Z(1378236905)
                    val state = second as e0_2
                    val stateChanged = composerImpl.f(state)
                    var cached = composerImpl.D()
                    // onClick is rebuilt from p_2(state, 18) only when composerImpl.f(state)
                    // returns true or the slot read by D() holds the R.k.a sentinel. The new value
                    // is stored with l0 so later passes reuse it.
                    if (stateChanged || cached == R.k.a) {
                        cached = p_2(state, 18)
                        composerImpl.l0(cached)
                    }
                    val onClick = cached as () -> Unit
                    composerImpl.t(false)
                    C0_2.a(onClick, buttonModifier, enabled, null, q8.b_2.a, composerImpl, 24624, 8)
                    w.c_2.m(composerImpl, false, true, false, false)
                }
            }
            9 -> {
                // Case 9 calls AddressSection without the composer or any mask.
                AddressSection(flag, first as b9.b_2, second as N, third as A0_2)
            }
            else -> {
                val changed = z_2.U(this.changed or 1)
                // Any caseId outside 0 to 9 lands here, so a wrong case number fails as a cast of
                // first to String rather than as an unknown case.
                J0_2.c(first as String, second as M0_2, flag, third as () -> Unit, composer, changed)
            }
        }
    }
}
