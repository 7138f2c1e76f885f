// Stand-in for a shrunk value passed to L.L_2.b (its text is shown).
package D0

data class a_2(val text: String) {
    override fun toString() = text
}
