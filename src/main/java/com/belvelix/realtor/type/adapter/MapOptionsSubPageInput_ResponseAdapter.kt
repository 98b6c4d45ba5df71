/*
 * Reads and writes MapOptionsSubPageInput enum values as their raw JSON strings. It is used for
 * the optional sub_page field of search criteria.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.MapOptionsSubPageInput

object MapOptionsSubPageInput_ResponseAdapter : Adapter<MapOptionsSubPageInput> {
  /**
   * !! makes a null token throw before safeValueOf turns the string into an enum constant.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MapOptionsSubPageInput = MapOptionsSubPageInput.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MapOptionsSubPageInput
  ) {
    writer.value(value.rawValue)
  }
}
