// Shrunk name of kotlinx-coroutines' CoroutineScope.
package Ga

typealias e_2 = kotlinx.coroutines.CoroutineScope
