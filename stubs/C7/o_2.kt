// Stand-in for javax.inject.Provider under a shrunk name.
package C7

fun interface o_2 {
    fun get(): Any?
}
