// Stand-in for kotlinx-serialization-json's deserialization-names helpers (naming strategy lookup, putOrThrow).
package jsonnames

import descriptors.Descriptor
import json.JsonFormat
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialKind

/**
 * checkNames always returns null here, whereas kotlinx-serialization returns the configured naming
 * strategy for class descriptors and null for other kinds.
 */
object NameMaps {
    /** The naming strategy for classes; this JsonFormat has none. */
    @JvmStatic
    fun checkNames(descriptor: Descriptor, json: JsonFormat): Any? = null

    @JvmStatic
    fun putName(map: MutableMap<Any?, Any?>, descriptor: Descriptor, name: String, index: Int) {
        val entity = if (descriptor.kind() == SerialKind.ENUM) "enum value" else "property"
        if (name in map) {
            throw SerializationException(
                "The suggested name '$name' for $entity ${descriptor.elementName(index)} is already one of the names for $entity " +
                    "${descriptor.elementName(map[name] as Int)} in $descriptor"
            )
        }
        map[name] = index
    }
}
