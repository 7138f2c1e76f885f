// Stand-in for Compose runtime's snapshotFlow, under the package the callers import: no snapshot observer here,
// so the flow gives the block's value when collected.
package kotlinx.coroutines.flow

fun <T> snapshotFlow(block: () -> T): Flow<T> = flow { emit(block()) }
