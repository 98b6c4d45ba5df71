/*
 * Serializes a LeadTourDateTime input, the value that LeadData writes under "tour_datetime", as
 * JSON object fields; reading always throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.LeadTourDateTime

object LeadTourDateTime_InputAdapter : Adapter<LeadTourDateTime> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeadTourDateTime {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeadTourDateTime) {
    if (`value`.datetime is Optional.Present) {
      writer.name("datetime")
      // The date adapter is looked up by the DateTime scalar type in customScalarAdapters on every
      // write. A java.util.Date mapping for that scalar must therefore be registered on the client
      // for this field to serialize.
      customScalarAdapters.responseAdapterFor<java.util.Date>(DateTime.type).nullable().present().toJson(writer, customScalarAdapters, `value`.datetime)
    }
    // enum and value are plain nullable strings, each written only when its Optional is Present.
    if (`value`.enum is Optional.Present) {
      writer.name("enum")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.enum)
    }
    if (`value`.value is Optional.Present) {
      writer.name("value")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.value)
    }
  }
}
