package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.InquiryCustomerInput

/**
 * advertiser_id, advertiser_name and selection_type are written on every call; only product_id and
 * offer_url can be left out.
 */
public object InquiryCustomerInput_InputAdapter : Adapter<InquiryCustomerInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InquiryCustomerInput {
    // Input-only type; parsing throws IllegalStateException.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InquiryCustomerInput,
  ) {
    // These three keys have no Optional check, so they are always sent, whatever the values hold.
    writer.v0("advertiser_id")
    Adapters.a.toJson(writer, customScalarAdapters, value.advertiser_id)
    writer.v0("advertiser_name")
    Adapters.a.toJson(writer, customScalarAdapters, value.advertiser_name)
    writer.v0("selection_type")
    Adapters.a.toJson(writer, customScalarAdapters, value.selection_type)
    if (value.product_id is Optional.Present) {
      writer.v0("product_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.product_id)
    }
    if (value.offer_url is Optional.Present) {
      writer.v0("offer_url")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.offer_url)
    }
  }
}
