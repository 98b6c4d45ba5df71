/*
 * Reads and writes ConfigSelectable as a structure of two ints and two strings, always in the
 * order minZoom, maxZoom, returnType, idName. The descriptor, childSerializers, deserialize and
 * serialize all rely on the same element indices 0 to 3, so any change to the elements must be
 * made in all four places together. Deserializing reads the elements in one of two ways. If the
 * decoder allows it, all four are read in index order. Otherwise the code loops over the element
 * indices the decoder reports, records each one in a bit mask, and finally fails with the names of
 * any elements that were not found.
 */
package com.torsazo.sdk.internal

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ConfigSelectableSerializer : GeneratedSerializer<ConfigSelectable> {
    /**
     * MissingFieldException reports this serial name, not the Kotlin class name.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.torsazo.sdk.internal.config2.ConfigSelectable") {
            element<Int>("minZoom")
            element<Int>("maxZoom")
            element<String>("returnType")
            element<String>("idName")
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Int.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): ConfigSelectable {
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were read
        var seen = 0
        // These zero defaults never reach the result unread, because the mask check below rejects
        // any structure in which an element is missing.
        var minZoom = 0
        var maxZoom = 0
        var returnType: String? = null
        var idName: String? = null
        // In sequential mode the decoder guarantees that every element arrives in index order, so
        // no index loop or per-element bookkeeping is needed.
        if (composite.decodeSequentially()) {
            minZoom = composite.decodeIntElement(descriptor, 0)
            maxZoom = composite.decodeIntElement(descriptor, 1)
            returnType = composite.decodeStringElement(descriptor, 2)
            idName = composite.decodeStringElement(descriptor, 3)
            // 15 is 1 | 2 | 4 | 8, meaning all four elements are marked as read.
            seen = 15
        } else {
            var keepGoing = true
            while (keepGoing) {
                // The decoder returns -1 when the structure ends. If a key appears twice, the
                // later value overwrites the earlier one, and its bit is already set.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> keepGoing = false
                    0 -> {
                        minZoom = composite.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        maxZoom = composite.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        returnType = composite.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        idName = composite.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        composite.endStructure(descriptor)
        // All four elements are required
        if (seen and 15 != 15) {
            // For example, if seen is 5, only minZoom and returnType were read. Bits 1 and 3 are
            // clear, so the missing list is maxZoom and idName.
            val missing = (0 until 4).filter { seen and (1 shl it) == 0 }.map { descriptor.getElementName(it) }
            throw MissingFieldException(missing, descriptor.serialName)
        }
        // The !! cannot fail here, because bits 4 and 8 being set means both strings were
        // assigned.
        return ConfigSelectable(minZoom, maxZoom, returnType!!, idName!!)
    }

    /**
     * All four elements are always written, in the same index order that sequential decoding
     * expects.
     */
    override fun serialize(encoder: Encoder, value: ConfigSelectable) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.minZoom)
        composite.encodeIntElement(descriptor, 1, value.maxZoom)
        composite.encodeStringElement(descriptor, 2, value.returnType)
        composite.encodeStringElement(descriptor, 3, value.idName)
        composite.endStructure(descriptor)
    }
}
