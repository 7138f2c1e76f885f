/*
 * Keeps the state needed to launch Google Pay: a config, optional payment options, an activity
 * launcher, a repository factory and a readiness flag. The full constructor stores these, records
 * a launcher-init analytics event, and, when isReady is false, starts GooglePayReadyCheck on the
 * lifecycle scope, handing it this controller. The second constructor stores only a LauncherConfig
 * and marks the controller ready.
 */
package app.googlepay

import coroutines.CoroutineBuilders
import Ba.LifecycleCoroutineScope

import E6.AnalyticsRequestExecutor

import android.content.Context

import com.stripe.android.networking.PaymentAnalyticsEvent

import q9.LauncherConfig

import T7.PaymentAnalyticsRequestFactory

import V4.PaymentOptions

import g.ActivityLauncher

import z7.GooglePayConfig
import z7.GooglePayReadyCheck

internal class GooglePayLauncherController {
    // config, the repository factory and isReady's setter are internal: the readiness check (z7.GooglePayReadyCheck) uses them.
    private var options: PaymentOptions? = null
    internal val config: Any

    private var launcher: ActivityLauncher? = null

    internal var googlePayRepositoryFactory: Function1<*, *>? = null
    var isReady: Boolean = true
        internal set
    private var isInitialized: Boolean = false

    constructor(
        lifecycleScope: LifecycleCoroutineScope,
        config: GooglePayConfig,
        options: PaymentOptions?,
        activityResultLauncher: ActivityLauncher,
        isReady: Boolean,
        context: Context,
        googlePayRepositoryFactory: Function1<*, *>,
        paymentAnalyticsRequestFactory: PaymentAnalyticsRequestFactory,
        analyticsRequestExecutor: AnalyticsRequestExecutor
    ) {
        this.config = config
        this.options = options
        this.launcher = activityResultLauncher
        this.isReady = isReady
        this.googlePayRepositoryFactory = googlePayRepositoryFactory
        // The init event is sent on each construction through this constructor, before and
        // regardless of the readiness check.
        analyticsRequestExecutor.execute(paymentAnalyticsRequestFactory.createRequest(PaymentAnalyticsEvent.GooglePayPaymentMethodLauncherInit))
        if (!isReady) {
            // The check runs in a coroutine, so the constructor returns before it finishes; a
            // caller passing true gets no check.
            CoroutineBuilders.launch(lifecycleScope, null, 0, GooglePayReadyCheck(this, null), 3)
        }
    }

    constructor(
        launcherConfig: LauncherConfig
    ) {
        // Options, launcher and repository factory stay null on this path, so readiness is assumed
        // rather than checked.
        isReady = true
        isInitialized = false
        config = launcherConfig
    }

}
