// Stand-in for OkHttp's Headers.Builder (alternating names and values).
package headers

class HeadersBuilder {
    val namesAndValues: MutableList<String> = ArrayList(20)
}
