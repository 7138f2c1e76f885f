// Shrunk holder of Compose's TextUnit builders (sp, em), packed as type bits over the float's bits; l0 the back
// arrow icon, j a form label.
package a

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import calls.call

class ImageVector(val name: String)

object a_2 {
    @JvmStatic
    fun p0(value: Int): Long = v0(value, 0x100000000L)

    @JvmStatic
    fun m0(value: Double): Long = 0x200000000L or (value.toFloat().toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun v0(value: Int, type: Long): Long = type or (value.toFloat().toRawBits().toLong() and 0xffffffffL)

    /** Icons.AutoMirrored.Filled.ArrowBack. */
    @JvmStatic
    fun l0() = ImageVector("ArrowBack")

    /** A form field's label. */
    @JvmStatic
    fun j(text: String, modifier: Modifier?, disabled: Boolean, composer: Composer, changed: Int, default: Int) {
        composer.emit("Label", modifier ?: Modifier, text)
    }

    @JvmStatic
    fun b(state: U6.c_2, first: K7.D_2, second: K7.D_2, composer: Composer, changed: Int) = composer.call("a_2.b", state, first, second, changed = changed)

    @JvmStatic
    fun n(state: U6.f_2, first: qa.a_2, second: qa.a_2, composer: Composer, changed: Int) = composer.call("a_2.n", state, first, second, changed = changed)

    @JvmStatic
    fun p(state: U6.g_2, first: qa.a_2, second: qa.a_2, composer: Composer, changed: Int) = composer.call("a_2.p", state, first, second, changed = changed)
}
