// Stand-in for a shrunk holder: z is Compose material's ContentAlpha.disabled; a and h are form-section composables.
package e6

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit

object f_2 {
    @JvmStatic
    fun z(changed: Int, composer: Composer): Float = 0.38f

    @JvmStatic
    fun a(flag: Boolean, element: Any?, hiddenIds: Set<*>, lastTextFieldId: Any?, composer: Composer, changed: Int) {
        composer.emit("f_2.a", text = element?.toString(), setup = { enabled = flag; attrs["hidden"] = hiddenIds })
    }

    @JvmStatic
    fun h(flag: Boolean, element: Any?, hiddenIds: Set<*>, lastTextFieldId: Any?, composer: Composer, changed: Int) {
        composer.emit("f_2.h", text = element?.toString(), setup = { enabled = flag; attrs["hidden"] = hiddenIds })
    }
}
