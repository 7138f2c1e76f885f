// Compose's key input under the names ReceiverInvoker uses: KeyEvents (= keyinput.KeyEvents) and the KeyEvent box.
package keys

import android.view.KeyEvent

typealias KeyEvents = keyinput.KeyEvents

class KeyEventBox(@JvmField val nativeEvent: KeyEvent)
