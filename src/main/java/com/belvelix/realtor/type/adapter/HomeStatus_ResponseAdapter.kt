/*
 * Translates HomeStatus to and from JSON as a single string token, delegating lookup to
 * safeValueOf and output to rawValue.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.HomeStatus

object HomeStatus_ResponseAdapter : Adapter<HomeStatus> {
    /**
     * nextString() may return null for a JSON null, which the !! turns into a
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeStatus = HomeStatus.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeStatus) {
        writer.value(value.rawValue)
    }
}
