/*
 * Replays a composable that, with two exceptions, takes only a change mask and the composer. The
 * stored caseId picks one of thirty branches; most pass the stored changed, with its lowest bit
 * set and run through z_2.U, together with the composer.
 */
package message

import R.z_2
import androidx.compose.runtime.Composer
import app.util.Y0_2
import app.verification.UiUtils
import app.ui2.n_2
import com.google.android.gms.common.api.VerificationTitle
import com.google.android.gms.common.api.NetworkingSaveToLinkRoute
import com.google.android.gms.common.api.internal.w_2
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that re-invokes one of several parameterless composables, selected by [caseId].
 */
class RecomposeLambda(
    val changed: Int,
    val caseId: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * changedArg is unused. Cases 0 to 2 call LinkDividerLine, LinkIconImage and LinkLogoRow,
     * matching the case numbers those functions register for themselves.
     */
    override fun invoke(composer: Composer, changedArg: Int) {
        when (caseId) {
            0 -> LinkDividerLine(z_2.U(changed or 1), composer)
            1 -> LinkIconImage(z_2.U(changed or 1), composer)
            2 -> LinkLogoRow(z_2.U(changed or 1), composer)
            3 -> p0.c_2.e(z_2.U(changed or 1), composer)
            4 -> N3.h_2.a(z_2.U(changed or 1), composer)
            5 -> p0.c_2.p(z_2.U(changed or 1), composer)
            6 -> p0.c_2.b(z_2.U(changed or 1), composer)
            7 -> com.bumptech.glide.e_2.K(z_2.U(changed or 1), composer)
            8 -> n6.h_2.a(z_2.U(changed or 1), composer)
            9 -> android.support.v4.media.session.a_2.e(z_2.U(changed or 1), composer)
            10 -> android.support.v4.media.session.a_2.j(z_2.U(changed or 1), composer)
            11 -> com.stripe.android.financialconnections.features.consent.f_2.b(z_2.U(changed or 1), composer)
            12 -> com.stripe.android.financialconnections.features.consent.f_2.c(z_2.U(changed or 1), composer)
            13 -> com.bumptech.glide.e_2.U(z_2.U(changed or 1), composer)
            14 -> com.bumptech.glide.e_2.l0(z_2.U(changed or 1), composer)
            15 -> n6.h_2.x(z_2.U(changed or 1), composer)
            16 -> n6.h_2.h(z_2.U(changed or 1), composer)
            17 -> UiUtils.LinkStepUpVerificationScreen(z_2.U(changed or 1), composer)
            18 -> UiUtils.VerificationTitle(z_2.U(changed or 1), composer)
            19 -> j5.b_2.h(z_2.U(changed or 1), composer)
            20 -> n_2.q(z_2.U(changed or 1), composer)
            21 -> n_2.h(z_2.U(changed or 1), composer)
            22 -> com.stripe.android.financialconnections.features.networkinglinksignup.c_2.c(z_2.U(changed or 1), composer)
            23 -> Y0_2.k(z_2.U(changed or 1), composer)
            24 -> Y0_2.l(z_2.U(changed or 1), composer)
            // Cases 25 and 26 call their targets with no arguments, so neither changed nor the
            // composer is forwarded.
            25 -> NetworkingSaveToLinkRoute()
            26 -> VerificationTitle()
            27 -> w_2.c(z_2.U(changed or 1), composer)
            28 -> j5.b_2.k(z_2.U(changed or 1), composer)
            else -> l7.j_2.f(z_2.U(changed or 1), composer)
        }
    }
}
