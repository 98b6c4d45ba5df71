package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.InquiryDataInput

/**
 * Each of the 17 fields is written only when Optional.Present. Absent ones add no key, so the
 * request carries just what the caller set, in the order checked below.
 */
public object InquiryDataInput_InputAdapter : Adapter<InquiryDataInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InquiryDataInput {
    // Input objects are only sent, never parsed; calling this throws IllegalStateException.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InquiryDataInput,
  ) {
    if (value.email is Optional.Present) {
      writer.v0("email")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.email)
    }
    if (value.last_name is Optional.Present) {
      writer.v0("last_name")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.last_name)
    }
    if (value.first_name is Optional.Present) {
      writer.v0("first_name")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.first_name)
    }
    if (value.phone is Optional.Present) {
      writer.v0("phone")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.phone)
    }
    if (value.tour_datetime is Optional.Present) {
      writer.v0("tour_datetime")
      // Nested inputs delegate to their own adapters, which apply the same Present-only rule to
      // their fields.
      Adapters.e(Adapters.b(Adapters.d(InquiryTourDateTimeInput_InputAdapter, false))).toJson(writer,
          customScalarAdapters, value.tour_datetime)
    }
    if (value.move_in_date is Optional.Present) {
      writer.v0("move_in_date")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.move_in_date)
    }
    if (value.message is Optional.Present) {
      writer.v0("message")
      Adapters.e(Adapters.b(Adapters.d(InquiryMessageInput_InputAdapter, false))).toJson(writer,
          customScalarAdapters, value.message)
    }
    if (value.is_military_agent is Optional.Present) {
      writer.v0("is_military_agent")
      // is_military_agent here and military inside lender_data are separate keys, each sent only
      // if set on its own object.
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.is_military_agent)
    }
    if (value.lender_data is Optional.Present) {
      writer.v0("lender_data")
      Adapters.e(Adapters.b(Adapters.d(InquiryLenderDataInput_InputAdapter, false))).toJson(writer,
          customScalarAdapters, value.lender_data)
    }
    if (value.call_data is Optional.Present) {
      writer.v0("call_data")
      // call_data nests InquiryCallDataInput, whose time_of_call also depends on the DateTime
      // adapter registered in customScalarAdapters.
      Adapters.e(Adapters.b(Adapters.d(InquiryCallDataInput_InputAdapter, false))).toJson(writer,
          customScalarAdapters, value.call_data)
    }
    if (value.tour_type is Optional.Present) {
      writer.v0("tour_type")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.tour_type)
    }
    if (value.timeframe is Optional.Present) {
      writer.v0("timeframe")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.timeframe)
    }
    if (value.sell_by_date is Optional.Present) {
      writer.v0("sell_by_date")
      Adapters.e(Adapters.b(Adapters.d(InquirySellByDateInput_InputAdapter, false))).toJson(writer,
          customScalarAdapters, value.sell_by_date)
    }
    if (value.floor_plan_name is Optional.Present) {
      writer.v0("floor_plan_name")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.floor_plan_name)
    }
    if (value.marketplace is Optional.Present) {
      writer.v0("marketplace")
      Adapters.e(Adapters.b(Adapters.d(InquiryMarketplaceDataInput_InputAdapter, false))).toJson(writer,
          customScalarAdapters, value.marketplace)
    }
    if (value.user_intent is Optional.Present) {
      writer.v0("user_intent")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.user_intent)
    }
    if (value.tour_data is Optional.Present) {
      writer.v0("tour_data")
      Adapters.e(Adapters.b(Adapters.a(Adapters.b(Adapters.d(InquiryRequestedTourDataInput_InputAdapter,
          false))))).toJson(writer, customScalarAdapters, value.tour_data)
    }
  }
}
