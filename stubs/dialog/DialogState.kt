// Stand-in for payments-SDK dialog states: a visibility flag, and a one-shot event with its callback.
package dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class DialogState(val visible: MutableState<Boolean> = mutableStateOf(false))

class HandledState(val onHandled: Function0<*>) {
    var handled = false
}
