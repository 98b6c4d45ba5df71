/*
 * Writes property details for a marketplace inquiry into the JSON object the caller has already
 * opened, and never reads them. property_id is the only field always written. The other nine are
 * Optional and appear only when Present, with Present(null) emitting an explicit null. Counts,
 * condition and year_built go through the nullable integer adapter, and lot_size and sqft go
 * through the nullable double adapter.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.InquiryMarketplacePropertyInfoInput

object InquiryMarketplacePropertyInfoInput_InputAdapter :
    Adapter<InquiryMarketplacePropertyInfoInput> {
  /**
   * Throws on every call, because this input type is never expected in a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InquiryMarketplacePropertyInfoInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InquiryMarketplacePropertyInfoInput,
  ) {
    // property_type is written before property_id, but key order carries no meaning in a JSON
    // object, so reordering these blocks does not change what the server receives.
    if (value.property_type is Optional.Present) {
      writer.name("property_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.property_type)
    }

    // property_id
    writer.name("property_id")
    // StringAdapter takes a non-null String, so property_id is written on every call and is never
    // null.
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)

    // full_bathrooms
    if (value.full_bathrooms is Optional.Present) {
      writer.name("full_bathrooms")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.full_bathrooms)
    }

    // partial_bathrooms
    if (value.partial_bathrooms is Optional.Present) {
      writer.name("partial_bathrooms")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.partial_bathrooms)
    }

    // lot_size
    if (value.lot_size is Optional.Present) {
      writer.name("lot_size")
      // lot_size and sqft are doubles, unlike the integer counts around them, so a fractional
      // value such as 0.25 keeps its fraction.
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.lot_size)
    }

    // sqft
    if (value.sqft is Optional.Present) {
      writer.name("sqft")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.sqft)
    }

    // beds
    if (value.beds is Optional.Present) {
      writer.name("beds")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.beds)
    }

    // type
    if (value.type is Optional.Present) {
      writer.name("type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.type)
    }

    // condition
    if (value.condition is Optional.Present) {
      writer.name("condition")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.condition)
    }

    // year_built
    if (value.year_built is Optional.Present) {
      writer.name("year_built")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.year_built)
    }
  }
}
