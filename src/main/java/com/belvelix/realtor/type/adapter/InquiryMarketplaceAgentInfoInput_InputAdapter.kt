/*
 * Serializes an InquiryMarketplaceAgentInfoInput, writing its optional name only when present;
 * reading one back throws IllegalStateException.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.InquiryMarketplaceAgentInfoInput

/**
 * Writes a InquiryMarketplaceAgentInfoInput input object; absent optional fields are left out.
 */
object InquiryMarketplaceAgentInfoInput_InputAdapter : Adapter<InquiryMarketplaceAgentInfoInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InquiryMarketplaceAgentInfoInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * StringAdapter.present() has no nullable(), so name is either Absent, which omits the key, or
   * Present with a non-null string, such as "name":"Pat". An explicit null is never sent here.
   * This object writes nothing when name is Absent.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: InquiryMarketplaceAgentInfoInput) {
    if (value.name is Optional.Present) {
      writer.name("name")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
  }
}
