// Stand-in for kotlinx-serialization's SerialDescriptor.hashCodeImpl(typeParams) under a shrunk name.
package Qa

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

object P_2 {
    @JvmStatic
    fun f(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParams.contentHashCode()
        val elements = descriptor.elementDescriptors
        result = 31 * result + elements.fold(1) { hash, e -> 31 * hash + e.serialName.hashCode() }
        result = 31 * result + elements.fold(1) { hash, e -> 31 * hash + e.kind.hashCode() }
        return result
    }
}
