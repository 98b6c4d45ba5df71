package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.CallData
import com.belvelix.realtor.type.DateTime

object CallData_InputAdapter : Adapter<CallData> {
  /**
   * Input objects are never parsed, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallData  = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CallData
  ) {
    // Each field is written only when Optional.Present. A CallData with every field absent
    // produces no keys at all.
    if (value.time_of_call is Optional.Present) {
      writer.v0("time_of_call")
      Adapters.e(Adapters.b(customScalarAdapters.g(DateTime.type))).toJson(writer,
          customScalarAdapters, value.time_of_call)
    }
    if (value.receiver_phone is Optional.Present) {
      writer.v0("receiver_phone")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.receiver_phone)
    }
    if (value.advertiser_id is Optional.Present) {
      writer.v0("advertiser_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.advertiser_id)
    }
    if (value.advertiser_type is Optional.Present) {
      writer.v0("advertiser_type")
      // Here advertiser_type is written by CONSUMER_ADVERTISER_TYPE_ResponseAdapter, unlike the
      // field of the same name in AdvertiserInput.
      Adapters.e(Adapters.b(CONSUMER_ADVERTISER_TYPE_ResponseAdapter)).toJson(writer,
          customScalarAdapters, value.advertiser_type)
    }
  }
}
