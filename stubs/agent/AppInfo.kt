// Stand-in for the payments SDK's AppInfo: the host app's name, version, URL and partner id.
package agent

class AppInfo(private val name: String, private val version: String?, private val url: String?, private val partnerId: String?) {
    fun toParamMap(): Map<String, String> =
        mapOf("name" to name, "version" to version, "url" to url, "partner_id" to partnerId)
            .filterValues { it != null }.mapValues { it.value!! }
}
