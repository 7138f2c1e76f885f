// Stand-in for javax.inject.Provider as the shrunk code names it.
package inject

fun interface InstanceProvider {
    fun get(): Any?
}
