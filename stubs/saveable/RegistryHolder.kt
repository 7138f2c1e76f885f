// Stand-in for Compose's SaveableHolder as seen from its canBeSaved check: the SaveableStateRegistry it may have.
package saveable

class RegistryHolder(val registry: StateRegistry?)
