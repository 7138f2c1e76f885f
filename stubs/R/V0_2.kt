// Shrunk name of Compose's State (as R.e0_2).
package R

typealias V0_2 = androidx.compose.runtime.State<*>
