// Stand-in for the payments SDK's AnalyticsRequest: the event's parameters.
package E6

data class AnalyticsRequest(val params: Map<String, Any?>)
