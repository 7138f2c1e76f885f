// Stand-in for Compose runtime-saveable (androidx.compose.runtime.saveable): no saved-state registry here, so
// rememberSaveable remembers like remember; a Saver keeps its save/restore pair.
package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class Saver<Original, Saveable : Any>(val save: (Original) -> Saveable?, val restore: (Saveable) -> Original?)

@Composable
fun <T : Any> rememberSaveable(vararg inputs: Any?, saver: Saver<T, out Any>? = null, init: () -> T): T = remember(init)
