// Stand-in for Compose's key input: a Key is the Android key code shifted into the high 32 bits.
package keyinput

import android.view.KeyEvent

object KeyEvents {
    @JvmStatic
    fun keyOf(event: KeyEvent): Long = event.keyCode.toLong() shl 32
}

object KeyCodes {
    @JvmStatic
    fun isSame(a: Long, b: Long): Boolean = a == b
}
