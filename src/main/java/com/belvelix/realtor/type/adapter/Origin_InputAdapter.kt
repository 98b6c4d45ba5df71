/*
 * Writes an Origin input's optional lat and lon as doubles, each guarded separately. A request may
 * therefore carry a coordinate pair, a single value or an empty object, and parsing is not
 * supported.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.Origin

/**
 * Writes a Origin input object; absent optional fields are left out.
 */
object Origin_InputAdapter : Adapter<Origin> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Origin {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Origin) {
    // For example, Present(37.5) for lat and Absent for lon emits only "lat": 37.5.
    if (value.lat is Optional.Present) {
      writer.name("lat")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.lat)
    }
    // NullableDoubleAdapter allows a present null, which is written as JSON null.
    if (value.lon is Optional.Present) {
      writer.name("lon")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.lon)
    }
  }
}
