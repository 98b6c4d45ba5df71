package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.SearchAPINearby

/**
 * Serializes SearchAPINearby. radius and coordinates are each written only when Present.
 */
object SearchAPINearby_InputAdapter : Adapter<SearchAPINearby> {
  /**
   * Never used for reading, so any call throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchAPINearby = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchAPINearby) {
    if (value.radius is Optional.Present) {
      writer.v0("radius")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.radius)
    }
    
    if (value.coordinates is Optional.Present) {
      writer.v0("coordinates")
      // coordinates is the only field here built from nested adapters. That nesting is what
      // serializes its elements.
      Adapters.e(Adapters.b(Adapters.a(Adapters.j_2))).toJson(writer, customScalarAdapters, value.coordinates)
    }
  }
}
