// Stand-in for the payments SDK's analytics session kept in a SavedStateHandle: the session this handle started
// (Active), one it shares (Reused), and the closeable its view model closes when cleared.
package analytics

import androidx.lifecycle.SavedStateHandle
import java.io.Closeable

abstract class SessionState : java.io.Serializable

data class ActiveSession(val id: String) : SessionState()

object ReusedSession : SessionState() {
    private fun readResolve(): Any = ReusedSession
}

class SessionCloseable(val handle: SavedStateHandle) : Closeable {
    // Clearing the view model that started the session lets the next handle without saved state start a new one.
    override fun close() {
        if (handle.b("STRIPE_ANALYTICS_LOCAL_SESSION") is ActiveSession) app.verification.UiUtils.sessionIdAssigned = false
    }
}
