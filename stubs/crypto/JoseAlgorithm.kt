// Stand-in for Nimbus JOSE's Algorithm: a JOSE algorithm by its name.
package crypto

data class JoseAlgorithm(val name: String) {
    override fun toString() = name
}
