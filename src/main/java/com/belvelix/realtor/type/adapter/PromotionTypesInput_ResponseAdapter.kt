/*
 * Serializes PromotionTypesInput as its rawValue string and parses it back with safeValueOf, so
 * the pair must stay consistent for values to round-trip.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.PromotionTypesInput

public object PromotionTypesInput_ResponseAdapter : Adapter<PromotionTypesInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PromotionTypesInput {
    // The !! throws NullPointerException when nextString() returns null, so safeValueOf only ever
    // sees a real string.
    val `value` = reader.nextString()!!
    return PromotionTypesInput.safeValueOf(`value`)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromotionTypesInput,
  ) {
    writer.value(value.rawValue)
  }
}
