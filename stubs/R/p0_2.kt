// Shrunk name of Compose's PersistentCompositionLocalMap.
package R

typealias p0_2 = Map<*, *>
