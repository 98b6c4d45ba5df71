package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.LeadTourDateTime

/**
 * Used by LeadData for tour_datetime. Each of the three fields is written only when set.
 */
object LeadTourDateTime_InputAdapter : Adapter<LeadTourDateTime> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeadTourDateTime {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeadTourDateTime) {
    if (`value`.datetime is Optional.Present) {
      writer.v0("datetime")
      // The DateTime adapter comes from customScalarAdapters, keyed by DateTime.type, so the JSON
      // form of datetime depends on what the caller registered.
      Adapters.e(Adapters.b(customScalarAdapters.g(DateTime.type))).toJson(writer, customScalarAdapters, `value`.datetime)
    }
    if (`value`.enum is Optional.Present) {
      writer.v0("enum")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.enum)
    }
    // The field itself is named value, so `value`.value reads that field from the parameter.
    if (`value`.value is Optional.Present) {
      writer.v0("value")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.value)
    }
  }
}
