package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.InquiryMarketplacePropertyAddressInput

/**
 * Every address field is required. All four keys are always written, with no Optional checks.
 */
object InquiryMarketplacePropertyAddressInput_InputAdapter :
    Adapter<InquiryMarketplacePropertyAddressInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InquiryMarketplacePropertyAddressInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InquiryMarketplacePropertyAddressInput,
  ) {
    // Keys come out in statement order: line, city, state_code, postal_code.
    writer.v0("line")
    Adapters.a.toJson(writer, customScalarAdapters, value.line)

    writer.v0("city")
    Adapters.a.toJson(writer, customScalarAdapters, value.city)

    writer.v0("state_code")
    Adapters.a.toJson(writer, customScalarAdapters, value.state_code)

    writer.v0("postal_code")
    Adapters.a.toJson(writer, customScalarAdapters, value.postal_code)
  }
}
