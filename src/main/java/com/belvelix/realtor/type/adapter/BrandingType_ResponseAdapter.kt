/*
 * Serializes BrandingType as its rawValue string and parses it back from a JSON string through
 * safeValueOf.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.BrandingType

object BrandingType_ResponseAdapter : Adapter<BrandingType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BrandingType {
    // Expects a non-null string token, so a JSON null fails at the !! assertion.
    val rawValue = reader.nextString()!!
    return BrandingType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BrandingType
  ) {
    writer.value(value.rawValue)
  }
}
