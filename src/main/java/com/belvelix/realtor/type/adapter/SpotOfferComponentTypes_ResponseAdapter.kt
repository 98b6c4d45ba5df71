/*
 * Converts SpotOfferComponentTypes to and from a single JSON string, writing rawValue and reading
 * through safeValueOf.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.SpotOfferComponentTypes

public object SpotOfferComponentTypes_ResponseAdapter : Adapter<SpotOfferComponentTypes> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SpotOfferComponentTypes {
    // The !! fails with a NullPointerException if the reader returns null, so only non-null
    // strings reach safeValueOf.
    val rawValue = reader.nextString()!!
    return SpotOfferComponentTypes.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SpotOfferComponentTypes,
  ) {
    // Writes the bare string value; the caller supplies the field name before it.
    writer.value(value.rawValue)
  }
}
