/*
 * Reads and writes RmnLegacyFeedSectionName as a single JSON string, converting through
 * safeValueOf when reading and rawValue when writing.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.RmnLegacyFeedSectionName

object RmnLegacyFeedSectionName_ResponseAdapter : Adapter<RmnLegacyFeedSectionName> {
  /**
   * reader.nextString() must yield a non-null string here, because the !! throws a
   * NullPointerException on null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RmnLegacyFeedSectionName = RmnLegacyFeedSectionName.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RmnLegacyFeedSectionName,
  ) {
    writer.value(value.rawValue)
  }
}
