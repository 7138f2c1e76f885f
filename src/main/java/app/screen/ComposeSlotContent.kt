/*
 * Packs three untyped values, a flags value and a kind number into one (Composer, Int) -> Unit
 * object, so that one class can stand for many different composable calls. invoke switches on
 * kind, casts first, second and third to the types that branch expects and forwards them with the
 * composer. Most branches pass R.z_2.U(changedFlags or 1) as the last argument. Kinds 4, 6, 7, 9
 * and 25 do their work inline instead, each starting with the same early return on the changed
 * argument; 4, 7 and 9 also repeat the same sequence of RuntimeComposer calls around a layout
 * node. Nothing is checked at construction, so a kind that does not match the stored values shows
 * up only as a ClassCastException when invoke runs.
 */
package app.screen

import I.h0_2
import L.M0_2
import L.M1_2
import L.W0_2
import L.p1_2
import R.D0_2
import R.e0_2
import R.s0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util.Y0_2
import com.google.android.gms.common.api.withFocusedState
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState
import n7.I1_2
import n7.c1_2
import n7.z1_2
import runtime.RuntimeComposer

// Generic `(Composer, Int) -> Unit` wrapper that dispatches on [kind] to one of several composable calls.
class ComposeSlotContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Fixes kind at 20, whose branch casts the three values back to n7.N, Function1 and qa.a_2 and
     * passes them to com.bumptech.glide.e_2.P, so the parameter order here must match that branch.
     */
    constructor(model: n7.N, onChange: Function1<*, *>, onAction: qa.a_2, changedFlags: Int) :
        this(model, onChange, onAction, changedFlags, 20)

    /**
     * Fixes kind at 10, whose branch calls S0.m_2.c. onChange is typed Function1<*, *> here but
     * recast to Function1<Any?, Unit> there, and because of erasure that cast checks only the
     * Function1 type.
     */
    constructor(content: qa.e_2, modifier: Modifier, onChange: Function1<*, *>, changedFlags: Int) :
        this(content, modifier, onChange, changedFlags, 10)

    /**
     * The changed argument is read only by the inline kinds (4, 6, 7, 9 and 25). Every other
     * branch derives its last argument from the stored changedFlags: for example, 6 becomes 6 or 1
     * = 7 before R.z_2.U, while 7 stays 7.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Any kind outside 0 through 28, negative values included, falls to the else branch and
        // calls j5.b_2.j.
        when (kind) {
            0 -> com.bumptech.glide.e_2.W(
                first as B5.d_2,
                second as ContentSpec,
                third as u0.T_2,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            // Here first is the receiver, so the call goes to its own provide method. Kinds 15 and
            // 24 use the same shape with b and e.
            1 -> (first as ContentHost).provide(
                second as Any,
                third as Y.a_2,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            2 -> h0_2.g(
                first as Modifier,
                second as K.z_2,
                third as Y.a_2,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            3 -> com.bumptech.glide.e_2.Q(
                first as String,
                second as Modifier,
                third as e6.f_2,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            4 -> {
                // The early return happens only when changed masked with 0xb equals 2 and B()
                // returns true; T() is called before returning, so nothing below runs. For
                // example, changed 2 or 6 passes the mask (6 and 0xb = 2), while 3 does not (3 and
                // 0xb = 3).
                if ((changed and 0xb) == 2) {
                    val skipping = composer as RuntimeComposer
                    if (skipping.B()) {
                        skipping.T()
                        return
                    }
                }
                val composerImpl = composer as RuntimeComposer
                composerImpl.Z(-483455358)
                val policy = B.A_2.a(B.j_2.c, c0.a_2.s, composer)
                composerImpl.Z(-1323940314)
                // keyHash is read before the node call so the later comparison with D() can decide
                // whether i5.d_2.o must run.
                val keyHash = composerImpl.N
                val localMap = composerImpl.o()
                val nodeFactory = w0.j_2.b
                val materializer = c9.s_2.M(c0.j_2.b)
                composerImpl.c0()
                // M chooses between n(nodeFactory) and n0(). The same flag further down forces the
                // i5.d_2.o call even when D() already equals keyHash.
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                // policy and localMap are passed with w0.j_2.e and w0.j_2.d after the node call
                // and before materializer.I. Kinds 7 and 9 keep this same order.
                R.z_2.R(composer, policy, w0.j_2.e)
                R.z_2.R(composer, localMap, w0.j_2.d)
                val setKeyHash = w0.j_2.f
                if (composerImpl.M || composerImpl.D() != keyHash) {
                    i5.d_2.o(keyHash, composerImpl, keyHash, setKeyHash)
                }
                // The materializer built from c0.j_2.b is applied only after policy, locals and
                // keyHash have been handled.
                materializer.I(D0_2(composer), composer, 0)
                composerImpl.Z(2058660585)
                // A null first slot leaves firstContent null, and L.h_2.a receives null in that
                // position. Each non-null slot is wrapped by sa.a_2.o with its own key and an
                // L.c_2 holding changedFlags: 1 for the first slot and 3 for the second.
                val firstSlot = first as Function2<Composer, Int, Unit>?
                val firstContent = if (firstSlot != null) {
                    sa.a_2.o(composer, 620104160, L.c_2(firstSlot, changedFlags, 1))
                } else {
                    null
                }
                val secondSlot = second as Function2<Composer, Int, Unit>?
                L.h_2.a(
                    firstContent,
                    if (secondSlot != null) {
                        sa.a_2.o(composer, 1965858367, L.c_2(secondSlot, changedFlags, 3))
                    } else {
                        null
                    },
                    composer,
                    6,
                )
                (third as Y.a_2).invoke(composer, changedFlags and 0xe)
                // third was invoked just above with changedFlags and 0xe, so 0x13 gives 0x2.
                // w.c_2.m then runs with false, true, false, false; kind 7 repeats that pattern
                // and kind 9 changes it.
                w.c_2.m(composerImpl, false, true, false, false)
            }
            5 -> L.F_2.a(
                first as Y.a_2?,
                second as Modifier,
                third as Y.a_2?,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            6 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as RuntimeComposer
                    if (skipping.B()) {
                        skipping.T()
                        return
                    }
                }
                // The one-element array is built from first's value, which must be an h0.p_2,
                // through h0.p_2.d and L.V_2.a.b. second and third go into L.z_2 with
                // changedFlags, that lambda is wrapped by sa.a_2.o, and the call ends with the
                // fixed value 56.
                R.z_2.b(
                    arrayOf<s0_2>(L.V_2.a.b(h0.p_2.d(((first as e0_2).value as h0.p_2).a))),
                    sa.a_2.o(composer, -1699085201, L.z_2(second as B.X_2, third as Y.a_2, changedFlags, 3)),
                    composer,
                    56,
                )
            }
            7 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as RuntimeComposer
                    if (skipping.B()) {
                        skipping.T()
                        return
                    }
                }
                val verticalPadding = M0_2.c
                // The modifier chain starts from first, then adds .j(B.Q_2.b) and
                // withFocusedState(second). It takes the place of c0.j_2.b as the materializer
                // input used in kind 4.
                val modifier = androidx.compose.foundation.layout.a_2.l(first as Modifier, 0.0f, verticalPadding, 1).j(B.Q_2.b)
                    .withFocusedState(second as y.D0_2)
                // Worked example: changedFlags 0x8000 shifts to 0x1000 and survives the 0x1c00
                // mask. The later shr 6 and 0x70 then give 0x40, so third.I receives 6 or 0x40 =
                // 0x46. Any bits outside 0x1c00 after the first shift are dropped.
                val shiftedFlags = (changedFlags shr 3) and 0x1c00
                val composerImpl = composer as RuntimeComposer
                composerImpl.Z(-483455358)
                val policy = B.A_2.a(B.j_2.c, c0.a_2.s, composer)
                composerImpl.Z(-1323940314)
                val keyHash = composerImpl.N
                val localMap = composerImpl.o()
                val nodeFactory = w0.j_2.b
                val materializer = c9.s_2.M(modifier)
                composerImpl.c0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                R.z_2.R(composer, policy, w0.j_2.e)
                R.z_2.R(composer, localMap, w0.j_2.d)
                val setKeyHash = w0.j_2.f
                if (composerImpl.M || composerImpl.D() != keyHash) {
                    i5.d_2.o(keyHash, composerImpl, keyHash, setKeyHash)
                }
                materializer.I(D0_2(composer), composer, 0)
                composerImpl.Z(2058660585)
                (third as Y.a_2).I(B.B_2.a, composer, 6 or ((shiftedFlags shr 6) and 0x70))
                w.c_2.m(composerImpl, false, true, false, false)
            }
            8 -> L3.a_2.m(
                first as M1_2,
                second as Modifier,
                third as qa.e_2,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            9 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as RuntimeComposer
                    if (skipping.B()) {
                        skipping.T()
                        return
                    }
                }
                // c0.j_2.b is tagged with the string "border" first, and the OutlineDrawer draw
                // step is then applied on top of that tagged modifier.
                val modifier = androidx.compose.ui.layout.a_2.c(c0.j_2.b, "border")
                // first must be an e0_2 whose value is a g0.f_2. Only its a field reaches
                // OutlineDrawer, together with second cast to B.X_2 and the constant 3.
                val size = ((first as e0_2).value as g0.f_2).a
                p1_2.a
                val padding = second as B.X_2
                val drawModifier = androidx.compose.ui.draw.a_2.c(modifier, OutlineDrawer(size, padding, 3))
                val composerImpl = composer as RuntimeComposer
                composerImpl.Z(733328855)
                // Unlike kinds 4 and 7, the policy here comes from B.t_2.c with c0.a_2.a and true,
                // under its own group key.
                val policy = B.t_2.c(c0.a_2.a, true, composer)
                composerImpl.Z(-1323940314)
                val keyHash = composerImpl.N
                val localMap = composerImpl.o()
                val nodeFactory = w0.j_2.b
                val materializer = c9.s_2.M(drawModifier)
                composerImpl.c0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                R.z_2.R(composer, policy, w0.j_2.e)
                R.z_2.R(composer, localMap, w0.j_2.d)
                val setKeyHash = w0.j_2.f
                if (composerImpl.M || composerImpl.D() != keyHash) {
                    i5.d_2.o(keyHash, composerImpl, keyHash, setKeyHash)
                }
                materializer.I(D0_2(composer), composer, 0)
                composerImpl.Z(2058660585)
                // This extra Z call is paired with the t(false) after w.c_2.m, so the two must be
                // added or removed together.
                composerImpl.Z(1661576646)
                val content = third as Function2<Composer, Int, Unit>?
                content?.invoke(composer, (changedFlags shr 12) and 0xe)
                // third may be null. When present, it runs with (changedFlags shr 12) and 0xe: for
                // example, 0x6000 gives 6, and 0x1000 gives 0.
                w.c_2.m(composerImpl, false, false, true, false)
                composerImpl.t(false)
            }
            10 -> S0.m_2.c(
                first as qa.e_2,
                second as Modifier,
                third as Function1<Any?, Unit>,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            // Kinds 10 and 11 both call into S0.m_2 with a Modifier second. They differ in what
            // first holds (qa.e_2 or a Function1) and in the function called, c versus a.
            11 -> S0.m_2.a(
                first as Function1<Any?, Unit>,
                second as Modifier,
                third as Function1<Any?, Unit>,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            12 -> sa.a_2.d(
                first as qa.a_2,
                second as T0.p_2,
                third as Y.a_2,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            // The List<Nothing> and Set<Nothing> casts check only List and Set at runtime; element
            // types are not verified here.
            13 -> p0.c_2.k(
                first as List<Nothing>,
                second as Set<Nothing>,
                third as A8.c_2,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            14 -> I5.D_2.g(
                first as V1.k,
                second as Z.f_2,
                third as Y.a_2?,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            // second and third are forwarded uncast to first's b, so any type is accepted at this
            // point.
            15 -> (first as Y.a_2).b(
                second,
                third,
                composer,
                R.z_2.U(changedFlags) or 1,
            )
            16 -> N3.h_2.e(
                first as u7.u_2,
                second as qa.a_2,
                third as qa.a_2,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            // Kinds 17, 18 and 19 all call into a.a_2 (b, n and p) and differ in which U6 type
            // first must be.
            17 -> a.a_2.b(
                first as U6.c_2,
                second as K7.D_2,
                third as K7.D_2,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            18 -> a.a_2.n(
                first as U6.f_2,
                second as qa.a_2,
                third as qa.a_2,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            19 -> a.a_2.p(
                first as U6.g_2,
                second as qa.a_2,
                third as qa.a_2,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            20 -> com.bumptech.glide.e_2.P(
                first as n7.N,
                second as Function1<Any?, Unit>,
                third as qa.a_2,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            21 -> com.bumptech.glide.e_2.X(
                first as c1_2,
                second as A8.c_2,
                third as W0_2,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            22 -> n6.h_2.p(
                first as Modifier,
                second as I1_2,
                third as Function1<Any?, Unit>,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            23 -> Y6.A_2.b(
                first as qa.a_2,
                second as z1_2,
                third as Function1<Any?, Unit>,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            24 -> (first as Z.f_2).e(
                second,
                third as Y.a_2,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            25 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as RuntimeComposer
                    if (skipping.B()) {
                        skipping.T()
                        return
                    }
                }
                val composerImpl = composer as RuntimeComposer
                composerImpl.Z(-236494333)
                // enabled is true whenever first.c is true. Only otherwise is u7.p_2.b read
                // through l and cast to Boolean, and that cast throws if the value is not a
                // Boolean.
                val enabled = if (!(first as Z6.k).c) {
                    composerImpl.l(u7.p_2.b) as Boolean
                } else {
                    true
                }
                // Closes the group opened by Z(-236494333), before FinancialTopBar runs outside it.
                composerImpl.t(false)
                // The flag argument keeps bits 10 to 12 after a shift by 3, so changedFlags 0x4000
                // gives 0x800. The elevation value is cappedElevation applied to second.
                app.verification.UiUtils.FinancialTopBar(
                    enabled,
                    app.verification.UiUtils.cappedElevation(second as y.D0_2),
                    false,
                    third as Z6.j_2,
                    composerImpl,
                    (changedFlags shr 3) and 0x1c00,
                    4,
                )
            }
            26 -> com.bumptech.glide.e_2.R(
                first as Modifier,
                second as t2.b_2,
                third as A8.e_2,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            27 -> Y0_2.j(
                first as NetworkingLinkVerificationState,
                second as h7.d_2,
                third as V6.f_2,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            28 -> Y0_2.n(
                first as t2.b_2,
                second as y.D0_2,
                third as h7.e_2,
                composer,
                R.z_2.U(changedFlags or 1),
            )
            else -> j5.b_2.j(
                first as t2.b_2,
                second as k7.b_2,
                third as V6.f_2,
                composer,
                R.z_2.U(changedFlags or 1),
            )
        }
    }
}
