// Stand-in for kotlinx-serialization's EnumSerializer (values, overridden descriptor) and its plugin-generated
// EnumDescriptor (addElement), readable both as a SerialDescriptor and through descriptors.Descriptor.
package serializers

import descriptors.Descriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

class EnumValuesSerializer(@JvmField val values: Array<out Enum<*>>, @JvmField val overrideDescriptor: EnumTypeDescriptor?)

@OptIn(kotlinx.serialization.SealedSerializationApi::class)
open class GeneratedDescriptor(override val serialName: String, override val elementsCount: Int) : SerialDescriptor, Descriptor {
    private val names = ArrayList<String>()
    private val elementAnnotationLists = ArrayList<MutableList<Annotation>>()

    override val kind: SerialKind get() = StructureKind.CLASS

    fun addElement(name: String, isOptional: Boolean) {
        names += name
        elementAnnotationLists += ArrayList<Annotation>()
    }

    fun pushAnnotation(annotation: Annotation) {
        elementAnnotationLists.last() += annotation
    }

    override fun kind() = kind
    override fun elementCount() = elementsCount
    override fun elementName(index: Int) = names[index]
    override fun elementAnnotations(index: Int): List<Annotation> = elementAnnotationLists[index]
    override fun getElementName(index: Int) = names[index]
    /**
     * An unknown name gives -1 here, whereas kotlinx-serialization descriptors give
     * CompositeDecoder.UNKNOWN_NAME, which is -3.
     */
    override fun getElementIndex(name: String) = names.indexOf(name)
    override fun getElementAnnotations(index: Int) = elementAnnotationLists[index]
    /**
     * Always throws in this stub; the library's generated descriptors return the element's own
     * descriptor.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor = throw IndexOutOfBoundsException("$serialName has no element descriptors")
    /**
     * Always false here because addElement drops isOptional, unlike the generated descriptor,
     * which records and reports it.
     */
    override fun isElementOptional(index: Int) = false
    override fun toString() = names.joinToString(", ", "$serialName(", ")")
}

class EnumTypeDescriptor(name: String, elementsCount: Int) : GeneratedDescriptor(name, elementsCount) {
    override val kind: SerialKind get() = SerialKind.ENUM
}
