// Stand-in for shared helpers: Compose's getHorizontalPosition for a selection edge, and kotlinx-serialization's
// buildSerialDescriptor (builder as a one-argument function).
package helpers

import descriptors.Descriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import selection.TextLayout

object SharedFunctions {
    @JvmStatic
    fun edgePosition(layout: TextLayout, offset: Int, isStart: Boolean, areHandlesCrossed: Boolean): Float {
        val edge = if (isStart && !areHandlesCrossed || !isStart && areHandlesCrossed) offset else maxOf(offset - 1, 0)
        // Always uses the primary direction, while Compose picks it by whether the bidi run's
        // direction matches the paragraph's.
        return layout.horizontalPosition(edge, true)
    }

    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun buildDescriptor(serialName: String, kind: SerialKind, typeParameters: Array<Descriptor>, builder: (Any?) -> Any?): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters.map { it as SerialDescriptor }.toTypedArray()) { builder(this) }
}
