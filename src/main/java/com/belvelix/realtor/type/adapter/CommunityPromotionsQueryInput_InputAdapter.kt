/*
 * Serializes CommunityPromotionsQueryInput for request variables and refuses to deserialize it.
 * All five fields are Optional, so each one is written only when Present, in declared order, and
 * Absent fields leave no key. The two list fields are encoded by stacking adapter wrappers.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.CommunityPromotionsQueryInput

object CommunityPromotionsQueryInput_InputAdapter : Adapter<CommunityPromotionsQueryInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPromotionsQueryInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommunityPromotionsQueryInput
  ) {
    // city, postal_code and state_code are plain nullable strings, so Present(null) writes an
    // explicit null.
    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
    }
    if (value.postal_code is Optional.Present) {
      writer.name("postal_code")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postal_code)
    }
    if (value.promotion_types is Optional.Present) {
      writer.name("promotion_types")
      // Read the wrappers from the inside out: nullable() for each element, list() for the array,
      // nullable() for the whole list, and present() to unwrap. Example: Present(listOf(a, null))
      // writes [a's raw value, null], and Present(null) writes null.
      PromotionTypesInput_ResponseAdapter.nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.promotion_types)
    }
    if (value.state_code is Optional.Present) {
      writer.name("state_code")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.state_code)
    }
    if (value.subdivisions is Optional.Present) {
      writer.name("subdivisions")
      // subdivisions is wrapped the same way as promotion_types, but its innermost values go
      // through NullableStringAdapter.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.subdivisions)
    }
  }
}
