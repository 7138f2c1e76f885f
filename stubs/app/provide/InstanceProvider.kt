// Stand-in for javax.inject / Firebase Provider (also named app.inject.LazyProvider and inject.InstanceProvider).
package app.provide

fun interface InstanceProvider {
    fun get(): Any?
}
