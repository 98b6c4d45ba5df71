/*
 * Writes a SearchLocation input object, whose location is always sent and whose buffer and
 * viewport_boundary are optional.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SearchLocation

object SearchLocation_InputAdapter : Adapter<SearchLocation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLocation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchLocation) {
    // location is not an Optional, so it is written unconditionally and first, through the
    // non-null StringAdapter; every SearchLocation therefore carries a location key even when the
    // other two fields are Absent.
    writer.name("location")
    StringAdapter.toJson(writer, customScalarAdapters, value.location)
    // buffer is written as a nullable Double only when Present, so Present(null) gives "buffer":
    // null.
    if (value.buffer is Optional.Present) {
      writer.name("buffer")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.buffer)
    }
    
    // viewport_boundary goes through NullableAnyAdapter, which writes the maps, lists or scalars
    // in the value as they are.
    if (value.viewport_boundary is Optional.Present) {
      writer.name("viewport_boundary")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.viewport_boundary)
    }
  }
}
