/*
 * Converts LayerConfig to and from any kotlinx.serialization format, using one 19-element
 * descriptor whose indices tie childSerializers, deserialize and serialize together. deserialize
 * reads the elements either in fixed order or by index lookup, records each element it sees in a
 * bit mask, and throws if a required element is missing before it builds LayerConfig. serialize
 * always writes the ten required elements. It writes the nine optional, nullable elements only
 * when they are non-null or when the encoder asks for defaults. Elements 11 and 12 reuse the list
 * serializers from LayerConfig.childSerializers.
 */
package com.torsazo.sdk.internal

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ConfigLayerSerializer : GeneratedSerializer<LayerConfig> {

    /**
     * The second argument of addElement marks an element as optional; here only elements 6, 7 and
     * 12 to 18 are optional. Each element's position is the index used by childSerializers,
     * deserialize and serialize, so reordering or inserting an element means changing all four
     * places together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsazo.sdk.internal.config2.ConfigLayer", this, 19).apply {
        addElement("metric", false)
        addElement("showFillColor", false)
        addElement("keepSelected", false)
        addElement("removeZero", false)
        addElement("minPercentile", false)
        addElement("maxPercentile", false)
        addElement("minCutOff", true)
        addElement("maxCutOff", true)
        addElement("abbreviate", false)
        addElement("minZoom", false)
        addElement("maxZoom", false)
        addElement("colors", false)
        addElement("hardStops", true)
        addElement("valueType", true)
        addElement("style", true)
        addElement("selectedStyle", true)
        addElement("legend", true)
        addElement("borderMinZoom", true)
        addElement("borderMaxZoom", true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only positions 11 (colors) and 12 (hardStops) of LayerConfig's own serializer array are
        // read, so that array must keep those two entries at those indices.
        val childSerializers = LayerConfig.childSerializers
        val doubleSerializer = Double.serializer()
        val nullableDoubleSerializer = doubleSerializer.nullable
        val nullableNullableDoubleSerializer = doubleSerializer.nullable
        val intSerializer = Int.serializer()
        // hardStops may be absent or null, so its list serializer is wrapped as nullable here,
        // while colors at index 11 is used unwrapped because it is required.
        val nullableListDoubleSerializer = (childSerializers[12] as KSerializer<Any>).nullable
        val stringSerializerNullable = String.serializer().nullable
        val styleSerializer = ConfigLayerStyleSerializer.nullable
        val selectedStyleSerializer = ConfigLayerStyleSerializer.nullable
        val legendSerializer = ConfigLayerLegendSerializer.nullable
        val borderMinZoomSerializer = intSerializer.nullable
        val borderMaxZoomSerializer = intSerializer.nullable
        val booleanSerializer = Boolean.serializer()
        // The array's order must match the descriptor's element order exactly, because a format
        // looks up the serializer for element i at position i.
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            doubleSerializer,
            doubleSerializer,
            nullableNullableDoubleSerializer,
            nullableDoubleSerializer,
            booleanSerializer,
            intSerializer,
            intSerializer,
            childSerializers[11],
            nullableListDoubleSerializer,
            stringSerializerNullable,
            styleSerializer,
            selectedStyleSerializer,
            legendSerializer,
            borderMinZoomSerializer,
            borderMaxZoomSerializer,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LayerConfig {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // These casts are unchecked; they only hold while LayerConfig.childSerializers keeps a
        // List<String> serializer at 11 and a List<Double> serializer at 12.
        val colorsSerializer = LayerConfig.childSerializers[11] as KSerializer<List<String>>
        val hardStopsSerializer = LayerConfig.childSerializers[12] as KSerializer<List<Double>>
        // bit mask of the fields that were present in the input
        var seen = 0
        // metric is nullable only so it can start empty. The mask check at the end makes sure bit
        // 0 was set, so metric was assigned before metric!! runs.
        var metric: String? = null
        // All primitive fields, 1 to 5 and 8 to 10, are required. These starting values therefore
        // never reach the result; a missing primitive throws instead.
        var showFillColor = false
        var keepSelected = false
        var removeZero = false
        var minPercentile = 0.0
        var maxPercentile = 0.0
        // Optional fields stay null when absent and are passed to LayerConfig as null. Each
        // current value is also handed to decodeNullableSerializableElement as the old value.
        var minCutOff: Double? = null
        var maxCutOff: Double? = null
        var abbreviate = false
        var minZoom = 0
        var maxZoom = 0
        var colors: List<String>? = null
        var hardStops: List<Double>? = null
        var valueType: String? = null
        var style: ConfigLayerStyle? = null
        var selectedStyle: ConfigLayerStyle? = null
        var legend: ConfigLayerLegend? = null
        var borderMinZoom: Int? = null
        var borderMaxZoom: Int? = null

        // When the format reports sequential decoding, it delivers every element in declaration
        // order. The elements are then read straight through with no index lookup, and the mask is
        // set to all 19 bits.
        if (composite.decodeSequentially()) {
            metric = composite.decodeStringElement(descriptor, 0)
            showFillColor = composite.decodeBooleanElement(descriptor, 1)
            keepSelected = composite.decodeBooleanElement(descriptor, 2)
            removeZero = composite.decodeBooleanElement(descriptor, 3)
            minPercentile = composite.decodeDoubleElement(descriptor, 4)
            maxPercentile = composite.decodeDoubleElement(descriptor, 5)
            minCutOff = composite.decodeNullableSerializableElement(descriptor, 6, Double.serializer(), minCutOff)
            maxCutOff = composite.decodeNullableSerializableElement(descriptor, 7, Double.serializer(), maxCutOff)
            abbreviate = composite.decodeBooleanElement(descriptor, 8)
            minZoom = composite.decodeIntElement(descriptor, 9)
            maxZoom = composite.decodeIntElement(descriptor, 10)
            colors = composite.decodeSerializableElement(descriptor, 11, colorsSerializer, colors)
            hardStops = composite.decodeNullableSerializableElement(descriptor, 12, hardStopsSerializer, hardStops)
            valueType = composite.decodeNullableSerializableElement(descriptor, 13, String.serializer(), valueType)
            style = composite.decodeNullableSerializableElement(descriptor, 14, ConfigLayerStyleSerializer, style)
            selectedStyle = composite.decodeNullableSerializableElement(descriptor, 15, ConfigLayerStyleSerializer, selectedStyle)
            legend = composite.decodeNullableSerializableElement(descriptor, 16, ConfigLayerLegendSerializer, legend)
            borderMinZoom = composite.decodeNullableSerializableElement(descriptor, 17, Int.serializer(), borderMinZoom)
            borderMaxZoom = composite.decodeNullableSerializableElement(descriptor, 18, Int.serializer(), borderMaxZoom)
            // all 19 fields present
            seen = 0x7FFFF
        } else {
            var decoding = true
            while (decoding) {
                // decodeElementIndex returns -1 when the structure ends. Otherwise it returns the
                // descriptor position of the next element present in the input, in whatever order
                // the input has. An index outside 0 to 18 raises UnknownFieldException.
                val i = composite.decodeElementIndex(descriptor)
                when (i) {
                    -1 -> decoding = false
                    0 -> metric = composite.decodeStringElement(descriptor, 0)
                    1 -> showFillColor = composite.decodeBooleanElement(descriptor, 1)
                    2 -> keepSelected = composite.decodeBooleanElement(descriptor, 2)
                    3 -> removeZero = composite.decodeBooleanElement(descriptor, 3)
                    4 -> minPercentile = composite.decodeDoubleElement(descriptor, 4)
                    5 -> maxPercentile = composite.decodeDoubleElement(descriptor, 5)
                    6 -> minCutOff = composite.decodeNullableSerializableElement(descriptor, 6, Double.serializer(), minCutOff)
                    7 -> maxCutOff = composite.decodeNullableSerializableElement(descriptor, 7, Double.serializer(), maxCutOff)
                    8 -> abbreviate = composite.decodeBooleanElement(descriptor, 8)
                    9 -> minZoom = composite.decodeIntElement(descriptor, 9)
                    10 -> maxZoom = composite.decodeIntElement(descriptor, 10)
                    11 -> colors = composite.decodeSerializableElement(descriptor, 11, colorsSerializer, colors)
                    12 -> hardStops = composite.decodeNullableSerializableElement(descriptor, 12, hardStopsSerializer, hardStops)
                    13 -> valueType = composite.decodeNullableSerializableElement(descriptor, 13, String.serializer(), valueType)
                    14 -> style = composite.decodeNullableSerializableElement(descriptor, 14, ConfigLayerStyleSerializer, style)
                    15 -> selectedStyle = composite.decodeNullableSerializableElement(descriptor, 15, ConfigLayerStyleSerializer, selectedStyle)
                    16 -> legend = composite.decodeNullableSerializableElement(descriptor, 16, ConfigLayerLegendSerializer, legend)
                    17 -> borderMinZoom = composite.decodeNullableSerializableElement(descriptor, 17, Int.serializer(), borderMinZoom)
                    18 -> borderMaxZoom = composite.decodeNullableSerializableElement(descriptor, 18, Int.serializer(), borderMaxZoom)
                    else -> throw UnknownFieldException(i)
                }
                // For example, reading colors (index 11) ORs in 1 shl 11 = 0x800. The -1 end
                // marker is skipped so it adds no bit.
                if (i >= 0) seen = seen or (1 shl i)
            }
        }
        // The structure is closed before the required-field check, so the decoder has consumed the
        // whole object even when the check then throws.
        composite.endStructure(descriptor)
        // seen tells which elements were present; the required ones are bits 0-5 and 8-11 (0xF3F).
        if ((seen and 0xF3F) != 0xF3F) throwMissingFieldException(seen, 0xF3F, descriptor)
        return LayerConfig(
            metric!!,
            showFillColor,
            keepSelected,
            removeZero,
            minPercentile,
            maxPercentile,
            minCutOff,
            maxCutOff,
            abbreviate,
            minZoom,
            maxZoom,
            colors!!,
            hardStops,
            valueType,
            style,
            selectedStyle,
            legend,
            borderMinZoom,
            borderMaxZoom
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: LayerConfig) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val colorsSerializer = LayerConfig.childSerializers[11] as KSerializer<List<String>>
        val hardStopsSerializer = LayerConfig.childSerializers[12] as KSerializer<List<Double>>

        // Required elements are written unconditionally, so output from this method always
        // contains metric, the booleans, the percentiles, the zooms and colors.
        composite.encodeStringElement(descriptor, 0, value.metric)
        composite.encodeBooleanElement(descriptor, 1, value.showFillColor)
        composite.encodeBooleanElement(descriptor, 2, value.keepSelected)
        composite.encodeBooleanElement(descriptor, 3, value.removeZero)
        composite.encodeDoubleElement(descriptor, 4, value.minPercentile)
        composite.encodeDoubleElement(descriptor, 5, value.maxPercentile)
        // A null optional value is skipped unless the encoder asks for default-valued elements.
        // Skipping it still round-trips, because deserialize leaves an absent optional element
        // null. This same pattern repeats for elements 7 and 12 to 18.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.minCutOff != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, Double.serializer(), value.minCutOff)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.maxCutOff != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, Double.serializer(), value.maxCutOff)
        }
        composite.encodeBooleanElement(descriptor, 8, value.abbreviate)
        composite.encodeIntElement(descriptor, 9, value.minZoom)
        composite.encodeIntElement(descriptor, 10, value.maxZoom)
        composite.encodeSerializableElement(descriptor, 11, colorsSerializer, value.colors)
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.hardStops != null) {
            composite.encodeNullableSerializableElement(descriptor, 12, hardStopsSerializer, value.hardStops)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.valueType != null) {
            composite.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.valueType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.style != null) {
            composite.encodeNullableSerializableElement(descriptor, 14, ConfigLayerStyleSerializer, value.style)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.selectedStyle != null) {
            composite.encodeNullableSerializableElement(descriptor, 15, ConfigLayerStyleSerializer, value.selectedStyle)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 16) || value.legend != null) {
            composite.encodeNullableSerializableElement(descriptor, 16, ConfigLayerLegendSerializer, value.legend)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 17) || value.borderMinZoom != null) {
            composite.encodeNullableSerializableElement(descriptor, 17, Int.serializer(), value.borderMinZoom)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 18) || value.borderMaxZoom != null) {
            composite.encodeNullableSerializableElement(descriptor, 18, Int.serializer(), value.borderMaxZoom)
        }
        // endStructure must follow the last element so the format can close the object.
        composite.endStructure(descriptor)
    }
}
