// Stand-in for kotlinx-serialization's SerialDescriptor as the files call it (kind(), elementCount(), ...).
package descriptors

import kotlinx.serialization.descriptors.SerialKind

interface Descriptor {
    val serialName: String
    fun kind(): SerialKind
    fun elementCount(): Int
    fun elementName(index: Int): String
    fun elementAnnotations(index: Int): List<Annotation>
}
