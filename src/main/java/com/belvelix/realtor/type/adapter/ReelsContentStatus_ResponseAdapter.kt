/*
 * Translates ReelsContentStatus between enum constants and JSON strings: reading feeds the next
 * string token to safeValueOf, writing emits rawValue.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.ReelsContentStatus

object ReelsContentStatus_ResponseAdapter : Adapter<ReelsContentStatus> {
    /**
     * If nextString returns null, the !! throws NullPointerException, so JSON null has to be
     * handled by a nullable() wrapper first.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ReelsContentStatus = ReelsContentStatus.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: ReelsContentStatus) {
        writer.value(value.rawValue)
    }
}
