/*
 * Adapts HiddenPropertyStatus between JSON and Kotlin: a string token is read and passed to
 * safeValueOf, and a value is written back as its rawValue string.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.HiddenPropertyStatus

object HiddenPropertyStatus_ResponseAdapter : Adapter<HiddenPropertyStatus> {
    /**
     * The !! makes a JSON null fail with a NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HiddenPropertyStatus = HiddenPropertyStatus.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HiddenPropertyStatus) {
        writer.value(value.rawValue)
    }
}
