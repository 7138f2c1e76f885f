// Stand-in for Compose runtime's collectAsState, key and rememberUpdatedState (androidx.compose.runtime).
package androidx.compose.runtime

import kotlinx.coroutines.flow.StateFlow

/** Reads the flow's value at each composition; the collection recomposes on later values. */
@Composable
fun <T> StateFlow<T>.collectAsState(): State<T> {
    val state = remember(this) { mutableStateOf(value) }
    state.value = value
    LaunchedEffect(this) { collect { state.value = it } }
    return state
}

@Composable
inline fun <T> key(vararg keys: Any?, block: () -> T): T = block()

@Composable
fun <T> rememberUpdatedState(newValue: T): State<T> = remember { mutableStateOf(newValue) }.apply { value = newValue }
