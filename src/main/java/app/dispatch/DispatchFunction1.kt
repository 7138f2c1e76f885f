/*
 * Fills kotlinx.serialization class descriptors. invoke receives the descriptor builder as its
 * argument and adds elements by kind, reading the serializer captured at construction.
 */
package app.dispatch

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** Merged one-argument lambda; kind 21 fills a polymorphic descriptor for the captured serializer, 24 an enum's. */
class DispatchFunction1(private val captured: Any?, private val kind: Int) : (Any?) -> Any? {
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 21 builds a polymorphic shape from two elements: a string "type" discriminator
            // and a contextual "value" whose name embeds the base class's simple name, for example
            // Polymorphic<Shape> for base class Shape.
            21 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                val baseClass = (captured as PolymorphicSerializer<*>).baseClass
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + baseClass.simpleName + ">", SerialKind.CONTEXTUAL)
                )
            }
            // Kind 24 adds one object-kind element per enum value, named by the value and
            // described as serialName.valueName, for example Color.RED for serial name Color.
            24 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                for (value in (captured as serializers.EnumValuesSerializer).values) {
                    builder.element(value.name, buildSerialDescriptor(builder.serialName + "." + value.name, StructureKind.OBJECT))
                }
            }
        }
        // Any other kind adds nothing. The result is always Unit because the builder is changed in
        // place.
        return Unit
    }
}
