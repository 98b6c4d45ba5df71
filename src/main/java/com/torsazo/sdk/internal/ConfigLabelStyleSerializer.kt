/*
 * Serializes ConfigLabelStyle by hand through the kotlinx.serialization GeneratedSerializer
 * contract. It works over nine elements that share one index order across the descriptor,
 * childSerializers, deserialize and serialize. Decoding either walks the element indices the
 * decoder reports, in any order, or reads all nine in order when the decoder supports sequential
 * decoding. In both paths a bit mask records which elements arrived, and fontSize and color must
 * be among them. Encoding always writes those two and writes the other seven only when they are
 * non-null or the format asks for defaults, so changing one element's index or type means changing
 * it in all four places.
 */
package com.torsazo.sdk.internal

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ConfigLabelStyleSerializer : GeneratedSerializer<ConfigLabelStyle> {
    /**
     * The serial name is the type name that formats see, and 9 must equal the number of addElement
     * calls. The second argument marks an element optional, so only fontSize and color are
     * required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsazo.sdk.internal.config2.ConfigLabelStyle", this, 9).apply {
        addElement("fontSize", false)
        addElement("color", false)
        addElement("textStrokeColor", true)
        addElement("backgroundColor", true)
        addElement("borderStyle", true)
        addElement("borderColor", true)
        addElement("borderWidth", true)
        addElement("borderRadius", true)
        addElement("zIndex", true)
    }

    /**
     * Returned in descriptor index order: index 6, borderWidth, is the only Int; indices 0, 7 and
     * 8 are Float; the rest are String.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val floatSerializer = Float.serializer()
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            floatSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            Int.serializer().nullable,
            floatSerializer.nullable,
            floatSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ConfigLabelStyle {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // These are the starting values for elements the input leaves out: the seven optional ones
        // stay null, and a missing fontSize or color is rejected further down.
        var fontSize = 0.0F
        var color: String? = null
        var textStrokeColor: String? = null
        var backgroundColor: String? = null
        var borderStyle: String? = null
        var borderColor: String? = null
        var borderWidth: Int? = null
        var borderRadius: Float? = null
        var zIndex: Float? = null
        // bit mask of the elements that were read
        var seen: Int
        // decodeSequentially is true only for decoders that guarantee every element in index
        // order, which lets the else branch skip the index loop.
        if (!composite.decodeSequentially()) {
            var flag = true
            seen = 0
            var elementIndex: Int
            while (flag) {
                // Returns the index of the next element present in the input, in whatever order it
                // appears, or DECODE_DONE when the structure ends; an index outside 0..8 throws
                // UnknownFieldException.
                elementIndex = composite.decodeElementIndex(descriptor)
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        fontSize = composite.decodeFloatElement(descriptor, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        color = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        // The value decoded so far is passed as the previous value, and each
                        // optional element sets its own bit, from 0x4 up to 0x100.
                        textStrokeColor = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), textStrokeColor)
                        seen = seen or 0x4
                    }
                    3 -> {
                        backgroundColor = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), backgroundColor)
                        seen = seen or 0x8
                    }
                    4 -> {
                        borderStyle = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), borderStyle)
                        seen = seen or 0x10
                    }
                    5 -> {
                        borderColor = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), borderColor)
                        seen = seen or 0x20
                    }
                    6 -> {
                        borderWidth = composite.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), borderWidth)
                        seen = seen or 0x40
                    }
                    7 -> {
                        borderRadius = composite.decodeNullableSerializableElement(descriptor, 7, Float.serializer(), borderRadius)
                        seen = seen or 0x80
                    }
                    8 -> {
                        zIndex = composite.decodeNullableSerializableElement(descriptor, 8, Float.serializer(), zIndex)
                        seen = seen or 0x100
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        } else {
            fontSize = composite.decodeFloatElement(descriptor, 0)
            color = composite.decodeStringElement(descriptor, 1)
            val stringSerializer = String.serializer()
            textStrokeColor = composite.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null)
            backgroundColor = composite.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null)
            borderStyle = composite.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null)
            borderColor = composite.decodeNullableSerializableElement(descriptor, 5, stringSerializer, null)
            borderWidth = composite.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), null)
            val floatSerializer = Float.serializer()
            borderRadius = composite.decodeNullableSerializableElement(descriptor, 7, floatSerializer, null)
            zIndex = composite.decodeNullableSerializableElement(descriptor, 8, floatSerializer, null)
            // 511 is 0x1FF, all nine bits set, since this path read every element.
            seen = 511
        }
        composite.endStructure(descriptor)
        // seen tells which elements were present; fontSize and color (bits 0x1 and 0x2) are required.
        if ((seen and 0x3) != 0x3) throwMissingFieldException(seen, 0x3, descriptor)
        // color!! cannot throw here, because passing the check means bit 0x2 is set and color was
        // assigned by decodeStringElement. For example, input holding only fontSize gives seen =
        // 0x1; 0x1 and 0x3 is 0x1, so throwMissingFieldException reports color instead.
        return ConfigLabelStyle(fontSize, color!!, textStrokeColor, backgroundColor, borderStyle, borderColor, borderWidth, borderRadius, zIndex)
    }

    /**
     * fontSize and color are written unconditionally because deserialize requires both.
     */
    override fun serialize(encoder: Encoder, value: ConfigLabelStyle) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeFloatElement(descriptor, 0, value.fontSize)
        composite.encodeStringElement(descriptor, 1, value.color)
        // shouldEncodeElementDefault lets the format decide whether to write an optional element
        // that holds its default. Otherwise a null textStrokeColor is omitted and decodes back to
        // null, while a non-null one is always written, and the same rule repeats for indices 3 to
        // 8.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.textStrokeColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.textStrokeColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.backgroundColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.backgroundColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.borderStyle != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.borderStyle)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.borderColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.borderColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.borderWidth != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.borderWidth)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.borderRadius != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, Float.serializer(), value.borderRadius)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.zIndex != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, Float.serializer(), value.zIndex)
        }
        composite.endStructure(descriptor)
    }
}
