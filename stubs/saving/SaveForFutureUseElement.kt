// Stand-in for the payments SDK's save-for-future-use element: a checked flag.
package saving

import kotlinx.coroutines.flow.MutableStateFlow

class SaveForFutureUseElement(initial: Boolean = false) {
    val checked = MutableStateFlow(initial)
}
