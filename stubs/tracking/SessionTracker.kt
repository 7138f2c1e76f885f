// Stand-in for the payments SDK's process-wide analytics session id.
package tracking

import java.util.UUID

object SessionTracker {
    @JvmStatic
    var sessionId: UUID = UUID.randomUUID()
}
