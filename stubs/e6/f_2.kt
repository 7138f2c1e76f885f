// Stand-in for a shrunk holder: n is kotlinx-serialization's buildSerialDescriptor (builder as a one-argument
// function); z is Compose material's ContentAlpha.disabled; a and h are form-section composables.
package e6

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object f_2 {
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun n(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: (Any?) -> Any?): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }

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
