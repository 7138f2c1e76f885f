// Shrunk name of Compose's State.
package R

typealias e0_2 = androidx.compose.runtime.State<*>
