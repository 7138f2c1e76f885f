// Stand-in for Compose UI's semantics Role (shrunk name).
package A8

data class D_2(val value: Int)
