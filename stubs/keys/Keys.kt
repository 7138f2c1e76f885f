// Compose's KeyEvent box under the name ReceiverInvoker uses.
package keys

import android.view.KeyEvent

class KeyEventBox(@JvmField val nativeEvent: KeyEvent)
