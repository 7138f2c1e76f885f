// Stand-in for the payments SDK's process-wide analytics session id (AnalyticsSession is the same store).
package tracking

import java.util.UUID

object SessionTracker {
    @JvmStatic
    var sessionId: UUID = UUID.randomUUID()
}

typealias AnalyticsSession = SessionTracker
