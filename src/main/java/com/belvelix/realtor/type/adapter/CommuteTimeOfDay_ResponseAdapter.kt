/*
 * Encodes CommuteTimeOfDay as its rawValue string and decodes a string through safeValueOf.
 * CommuteFilter_InputAdapter uses it for time_of_day.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.CommuteTimeOfDay

object CommuteTimeOfDay_ResponseAdapter : Adapter<CommuteTimeOfDay> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommuteTimeOfDay {
    // The adapter itself accepts no nulls because !! throws, so callers wrap it with nullable().
    val __typename = reader.nextString()!!
    return CommuteTimeOfDay.safeValueOf(__typename)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommuteTimeOfDay
  ) {
    writer.value(value.rawValue)
  }
}
