// Stand-in for the payments SDK's analytics request executor: the analytics host keeps what it was sent.
package app.analytics

class AnalyticsSender {
    val sent = ArrayList<Map<String, String>>()

    fun send(request: Map<String, String>) {
        sent += request
    }
}
