/*
 * Serializes an InquiryMarketplaceLenderDataInput, writing its optional lead_validation_id only
 * when present; reading one back throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.InquiryMarketplaceLenderDataInput

/**
 * Writes a InquiryMarketplaceLenderDataInput input object; absent optional fields are left out.
 */
object InquiryMarketplaceLenderDataInput_InputAdapter : Adapter<InquiryMarketplaceLenderDataInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InquiryMarketplaceLenderDataInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * NullableStringAdapter makes this field three-state. Absent writes nothing, Present("v1")
   * writes "lead_validation_id":"v1", and Present(null) writes "lead_validation_id":null. This
   * differs from the agent info input, whose name cannot be null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: InquiryMarketplaceLenderDataInput) {
    if (value.lead_validation_id is Optional.Present) {
      writer.name("lead_validation_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lead_validation_id)
    }
  }
}
