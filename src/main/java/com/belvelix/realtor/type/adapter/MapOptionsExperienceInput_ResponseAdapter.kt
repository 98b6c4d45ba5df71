/*
 * Converts MapOptionsExperienceInput enum values to and from their raw JSON strings. The enum is
 * nested inside search-criteria input objects.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.MapOptionsExperienceInput

object MapOptionsExperienceInput_ResponseAdapter : Adapter<MapOptionsExperienceInput> {
  /**
   * A null string token makes !! throw, and the string is then mapped to an enum constant by
   * safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MapOptionsExperienceInput = MapOptionsExperienceInput.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MapOptionsExperienceInput
  ) {
    writer.value(value.rawValue)
  }
}
