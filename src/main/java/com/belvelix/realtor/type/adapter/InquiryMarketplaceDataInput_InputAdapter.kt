/*
 * Turns a marketplace inquiry input into JSON for a request and refuses to read one back. toJson
 * writes only names and values, so the caller must already have opened the enclosing JSON object,
 * as obj() does around each nested adapter called here. property_info, address and property_id are
 * always written. Each Optional field is written only when Present, so an Absent one is left out
 * of the payload instead of being sent as null.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.InquiryMarketplaceDataInput

object InquiryMarketplaceDataInput_InputAdapter : Adapter<InquiryMarketplaceDataInput> {
  /**
   * Throws on every call, because this type is only written into requests and never parsed from a
   * response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InquiryMarketplaceDataInput
      = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InquiryMarketplaceDataInput,
  ) {
    // property_info
    writer.name("property_info")
    // obj() opens and closes a nested object around the inner adapter, which writes only fields,
    // so property_info comes out as a nested JSON object.
    InquiryMarketplacePropertyInfoInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.property_info)

    // address
    writer.name("address")
    InquiryMarketplacePropertyAddressInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.address)

    if (value.est_home_value is Optional.Present) {
      writer.name("est_home_value")
      // nullable() sits inside present(), so Present(null) writes an explicit JSON null, while an
      // Absent value was already skipped by the check and writes nothing.
      InquiryMarketplaceEstimatedHomeValueInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.est_home_value)
    }

    // est_mortgage_balance
    if (value.est_mortgage_balance is Optional.Present) {
      writer.name("est_mortgage_balance")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.est_mortgage_balance)
    }

    // property_id
    writer.name("property_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)

    // agent_info
    if (value.agent_info is Optional.Present) {
      writer.name("agent_info")
      // No nullable() is in this chain, so a Present agent_info has to hold an object rather than
      // null; lender_data below follows the same rule.
      InquiryMarketplaceAgentInfoInput_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.agent_info)
    }

    // lender_data
    if (value.lender_data is Optional.Present) {
      writer.name("lender_data")
      InquiryMarketplaceLenderDataInput_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.lender_data)
    }
  }
}
