// Shrunk name of Compose's ProvidedValue.
package R

typealias s0_2 = androidx.compose.runtime.ProvidedValue<*>
