// Shrunk name of kotlinx.coroutines' CoroutineScope.
package Ba

typealias F_2 = kotlinx.coroutines.CoroutineScope
