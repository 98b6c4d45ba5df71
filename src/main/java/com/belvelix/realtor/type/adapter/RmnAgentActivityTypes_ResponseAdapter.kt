/*
 * Maps RmnAgentActivityTypes to and from a single JSON string, reading through safeValueOf and
 * writing the value's rawValue.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.RmnAgentActivityTypes

object RmnAgentActivityTypes_ResponseAdapter : Adapter<RmnAgentActivityTypes> {
  /**
   * The !! turns a null string from the reader into a NullPointerException rather than passing
   * null on to safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RmnAgentActivityTypes = RmnAgentActivityTypes.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RmnAgentActivityTypes,
  ) {
    writer.value(value.rawValue)
  }
}
