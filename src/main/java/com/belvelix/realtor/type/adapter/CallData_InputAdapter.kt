/*
 * Encodes CallData as JSON fields for a request, writing only Optional.Present members. The call
 * time goes through the registered DateTime scalar adapter, the phone and advertiser id are
 * written as nullable strings, and advertiser_type as an enum string. Decoding throws, as in the
 * other input adapters.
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
import com.belvelix.realtor.type.CallData
import com.belvelix.realtor.type.DateTime

object CallData_InputAdapter : Adapter<CallData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallData  = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CallData
  ) {
    if (value.time_of_call is Optional.Present) {
      writer.name("time_of_call")
      // time_of_call needs a java.util.Date adapter registered for DateTime.type in
      // customScalarAdapters. The date format on the wire comes from that adapter, not from this
      // code.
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
      // Present(null) writes advertiser_type as JSON null through nullable(), while a set value is
      // written as its rawValue string.
      CONSUMER_ADVERTISER_TYPE_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.advertiser_type)
    }
  }
}
