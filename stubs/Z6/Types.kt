// Stand-ins for shrunk Financial Connections top-bar inputs: k the top app bar state (c = reduced branding), j_2 the
// close action.
package Z6

class k(@JvmField val c: Boolean)

typealias j_2 = () -> Unit
