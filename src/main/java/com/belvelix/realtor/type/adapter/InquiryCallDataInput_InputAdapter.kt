/*
 * Serializes an InquiryCallDataInput into the fields of a JSON object for a GraphQL request and
 * refuses to read one back. Each of the four fields is written only when its Optional is Present.
 * An Absent field leaves no key at all, while Present(null) writes an explicit null. toJson writes
 * only names and values, so the caller must already have opened the object, as obj() does in
 * InquiryDataInput_InputAdapter.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.InquiryCallDataInput

public object InquiryCallDataInput_InputAdapter : Adapter<InquiryCallDataInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InquiryCallDataInput {
    // Input types are only ever sent, so any attempt to parse one throws IllegalStateException.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InquiryCallDataInput,
  ) {
    if (value.time_of_call is Optional.Present) {
      writer.name("time_of_call")
      // The Date is written by whichever adapter the client registered for the DateTime scalar,
      // and nullable() lets a present null through as JSON null.
      customScalarAdapters.responseAdapterFor<java.util.Date>(DateTime.type).nullable().present().toJson(writer,
          customScalarAdapters, value.time_of_call)
    }
    if (value.receiver_phone is Optional.Present) {
      writer.name("receiver_phone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.receiver_phone)
    }
    if (value.advertiser_id is Optional.Present) {
      writer.name("advertiser_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.advertiser_id)
    }
    if (value.advertiser_type is Optional.Present) {
      writer.name("advertiser_type")
      CONSUMER_ADVERTISER_TYPE_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.advertiser_type)
    }
  }
}
