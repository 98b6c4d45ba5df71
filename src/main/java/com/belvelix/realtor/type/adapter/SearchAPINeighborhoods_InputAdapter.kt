/*
 * Writes a SearchAPINeighborhoods input object as optional name, city and state_code string pairs,
 * skipping any field left Optional.Absent. The caller supplies the enclosing object braces.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SearchAPINeighborhoods

object SearchAPINeighborhoods_InputAdapter : Adapter<SearchAPINeighborhoods> {
  /**
   * Parsing is rejected with IllegalStateException, so this adapter only serializes.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchAPINeighborhoods = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchAPINeighborhoods) {
    // Present(null) still writes the key, with a null value; for example name = Present(null) and
    // city = Present("X") give "name": null, "city": "X", with state_code omitted if it is Absent.
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
    
    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
    }
    
    if (value.state_code is Optional.Present) {
      writer.name("state_code")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.state_code)
    }
  }
}
