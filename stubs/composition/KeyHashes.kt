// Shrunk name of Compose's Updater.set for the composite key hash (updaters.CompositeKeyHash).
package composition

typealias KeyHashes = updaters.CompositeKeyHash
