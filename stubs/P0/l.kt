// Stand-in for Compose's TextAlign (shrunk): 3 is Center.
package P0

data class l(val value: Int)
