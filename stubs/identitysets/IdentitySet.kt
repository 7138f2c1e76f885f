// Stand-in for Compose's IdentityArraySet (items with the first size slots live).
package identitysets

class IdentitySet(@JvmField val items: Array<Any?>, @JvmField val size: Int)
