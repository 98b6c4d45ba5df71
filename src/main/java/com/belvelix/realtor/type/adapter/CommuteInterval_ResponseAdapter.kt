/*
 * Converts CommuteInterval values to and from JSON strings and serves interval_in_minutes in
 * CommuteFilter_InputAdapter. toJson writes rawValue, and fromJson maps the string it reads
 * through safeValueOf.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.CommuteInterval

object CommuteInterval_ResponseAdapter : Adapter<CommuteInterval> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommuteInterval {
    // A JSON null fails at the !! assertion.
    val __typename = reader.nextString()!!
    return CommuteInterval.safeValueOf(__typename)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommuteInterval
  ) {
    writer.value(value.rawValue)
  }
}
