// Stand-in for kotlinx-coroutines' StateFlow under a shrunk name.
package Ea

typealias k0_2 = kotlinx.coroutines.flow.StateFlow<Any?>
