/*
 * Reads and writes HomeAlertEmailFrequency as a bare JSON string, so the wire form of each value
 * is its rawValue and incoming strings are resolved with safeValueOf.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.HomeAlertEmailFrequency

object HomeAlertEmailFrequency_ResponseAdapter : Adapter<HomeAlertEmailFrequency> {
    /**
     * A null token is rejected by the !! with a NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeAlertEmailFrequency = HomeAlertEmailFrequency.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeAlertEmailFrequency) {
        writer.value(value.rawValue)
    }
}
