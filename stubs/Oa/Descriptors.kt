// Stand-in for kotlinx-serialization descriptor internals under shrunk names: b_2 ContextDescriptor (withContext),
// h_2 SerialDescriptorImpl (k = type parameters).
package Oa

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class b_2(private val original: SerialDescriptor, @JvmField val kClass: KClass<*>) : SerialDescriptor by original {
    override val serialName = "${original.serialName}<${kClass.simpleName}>"

    override fun equals(other: Any?) = other is b_2 && original == other.original && kClass == other.kClass

    override fun hashCode() = 31 * kClass.hashCode() + serialName.hashCode()
}

/**
 * Keeps identity equality, unlike SerialDescriptorImpl, which compares serial name, type
 * parameters and elements.
 */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class h_2(private val original: SerialDescriptor, @JvmField val k: Array<SerialDescriptor>) : SerialDescriptor by original
