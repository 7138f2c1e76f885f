package app.financialconnections

import androidx.lifecycle.LifecycleObserver
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import app.navstate.InteractionSink

/** An observer of the native Financial Connections activity; kind 0 watches its lifecycle, 1 wraps its host. */
class ActivityObserver(val activity: FinancialConnectionsSheetNativeActivity, val sink: InteractionSink, val kind: Int) :
    LifecycleObserver

/** Several observers added to a lifecycle as one. */
class CompositeObserver(vararg observers: LifecycleObserver) : LifecycleObserver {
    val observers = observers.toList()
}
