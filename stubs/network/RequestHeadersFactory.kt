// Stand-in for the payments SDK's request-header factories merged by kind: the headers every request carries.
package network

class RequestHeadersFactory(val kind: Int) {
    fun headers(language: String?): Map<String, String> = buildMap {
        put("User-Agent", "payments-sdk-android/20.45.0")
        put("Accept-Charset", "UTF-8")
        if (language != null) put("Accept-Language", language)
    }
}
