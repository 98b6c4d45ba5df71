/*
 * Translates MapOptionsPlatformInput enum values to and from JSON strings by way of rawValue. It
 * is used for the required platform field of search criteria.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.MapOptionsPlatformInput

object MapOptionsPlatformInput_ResponseAdapter : Adapter<MapOptionsPlatformInput> {
  /**
   * A null token fails at !!, and otherwise the string is resolved to an enum constant through
   * safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MapOptionsPlatformInput = MapOptionsPlatformInput.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MapOptionsPlatformInput
  ) {
    writer.value(value.rawValue)
  }
}
