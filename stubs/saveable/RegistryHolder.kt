// Stand-in for Compose's SaveableStateRegistry as seen from a holder that may have none.
package saveable

class RegistryHolder(val registry: Registry?) {
    fun interface Registry {
        fun canBeSaved(value: Any?): Boolean
    }
}
