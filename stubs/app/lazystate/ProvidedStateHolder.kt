// Stand-in for a Compose state read through a provider lambda (holders.ValueHolder is its other name).
package app.lazystate

class ProvidedStateHolder(private val provider: () -> Any?) {
    fun get(): Any? = provider()
}
