// Stand-in for Compose runtime's snapshotFlow: no snapshot observer here, so the flow gives the block's value
// when collected.
package androidx.compose.runtime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> snapshotFlow(block: () -> T): Flow<T> = flow { emit(block()) }
