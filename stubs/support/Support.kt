// Stand-in for payments-SDK support types: a launch host (activity or fragment) and a prefix -> value mapping.
package support

class Host(val owner: Any)

data class PrefixMapping(val prefix: String, val value: String)
