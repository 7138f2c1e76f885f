// Stand-in for the payments SDK's AnalyticsRequestExecutor (sends a request to the payments backend).
package E6

fun interface AnalyticsRequestExecutor {
    fun execute(request: AnalyticsRequest)
}
