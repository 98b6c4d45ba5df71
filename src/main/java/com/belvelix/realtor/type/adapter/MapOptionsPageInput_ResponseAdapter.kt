/*
 * Maps MapOptionsPageInput enum values to JSON strings and back, using each value's rawValue.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.MapOptionsPageInput

object MapOptionsPageInput_ResponseAdapter : Adapter<MapOptionsPageInput> {
  /**
   * The !! fails on a null token, and any non-null string is handed to safeValueOf for the enum
   * lookup.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MapOptionsPageInput = MapOptionsPageInput.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MapOptionsPageInput
  ) {
    writer.value(value.rawValue)
  }
}
