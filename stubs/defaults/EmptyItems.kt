// Shrunk name of Kotlin's EmptySet.
package defaults

object EmptyItems {
    @JvmField val INSTANCE: Set<Nothing> = emptySet()
}
