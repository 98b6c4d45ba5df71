/*
 * Writes a SearchAPINearby input object made of an optional radius string and an optional list of
 * coordinates.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SearchAPINearby

object SearchAPINearby_InputAdapter : Adapter<SearchAPINearby> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchAPINearby = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchAPINearby) {
    // radius is sent as a string rather than a number, so any unit or formatting inside it passes
    // through unchanged.
    if (value.radius is Optional.Present) {
      writer.name("radius")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.radius)
    }
    
    // The list itself may be null, which is written as JSON null, and NullableDoubleAdapter lets
    // single elements be null too; Present(listOf(1.5, null)) writes "coordinates": [1.5, null].
    if (value.coordinates is Optional.Present) {
      writer.name("coordinates")
      NullableDoubleAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.coordinates)
    }
  }
}
