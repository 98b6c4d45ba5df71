package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.SearchLocation

/**
 * Serializes SearchLocation. location is required, while buffer and viewport_boundary are
 * optional.
 */
object SearchLocation_InputAdapter : Adapter<SearchLocation> {
  /**
   * Input objects are never parsed, so any call throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLocation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchLocation) {
    // location is not Optional, so it is written on every call, even when both other fields are
    // Absent.
    writer.v0("location")
    Adapters.a.toJson(writer, customScalarAdapters, value.location)
    if (value.buffer is Optional.Present) {
      writer.v0("buffer")
      Adapters.e(Adapters.j_2).toJson(writer, customScalarAdapters, value.buffer)
    }
    
    if (value.viewport_boundary is Optional.Present) {
      writer.v0("viewport_boundary")
      Adapters.e(Adapters.m).toJson(writer, customScalarAdapters, value.viewport_boundary)
    }
  }
}
