// Stand-in for Compose's key input: a Key is the Android key code shifted into the high 32 bits.
package keyinput

import android.view.KeyEvent

object KeyEvents {
    @JvmStatic
    fun keyOf(event: KeyEvent): Long = event.keyCode.toLong() shl 32

    // Compose's KeyEventType: 2 KeyDown, 1 KeyUp, 0 Unknown.
    @JvmStatic
    fun typeOf(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}

object KeyCodes {
    @JvmStatic
    fun isSame(a: Long, b: Long): Boolean = a == b
}
