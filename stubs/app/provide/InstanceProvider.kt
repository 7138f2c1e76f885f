// Stand-in for javax.inject / Firebase Provider (also named app.inject.LazyProvider).
package app.provide

fun interface InstanceProvider {
    fun get(): Any?
}
