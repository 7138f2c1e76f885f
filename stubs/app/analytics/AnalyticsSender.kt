// Stand-in for the payments SDK's analytics request executor (E6.AnalyticsRequestExecutor): the analytics host
// keeps what it was sent.
package app.analytics

import E6.AnalyticsRequest
import E6.AnalyticsRequestExecutor

class AnalyticsSender : AnalyticsRequestExecutor {
    val sent = ArrayList<AnalyticsRequest>()

    override fun execute(request: AnalyticsRequest) {
        sent += request
    }

    fun send(request: AnalyticsRequest) = execute(request)
}
