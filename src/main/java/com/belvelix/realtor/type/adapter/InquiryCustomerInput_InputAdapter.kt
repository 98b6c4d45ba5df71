/*
 * Writes an InquiryCustomerInput as fields of an open JSON object, mixing required and optional
 * fields, and any attempt to parse one throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.InquiryCustomerInput

public object InquiryCustomerInput_InputAdapter : Adapter<InquiryCustomerInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InquiryCustomerInput {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InquiryCustomerInput,
  ) {
    // The first three fields are non-null strings written with no Optional check, so every request
    // carries advertiser_id, advertiser_name and selection_type, in this order.
    writer.name("advertiser_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.advertiser_id)
    writer.name("advertiser_name")
    StringAdapter.toJson(writer, customScalarAdapters, value.advertiser_name)
    writer.name("selection_type")
    StringAdapter.toJson(writer, customScalarAdapters, value.selection_type)
    // product_id and offer_url are left out entirely when Absent and sent as null when
    // Present(null).
    if (value.product_id is Optional.Present) {
      writer.name("product_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.product_id)
    }
    if (value.offer_url is Optional.Present) {
      writer.name("offer_url")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.offer_url)
    }
  }
}
