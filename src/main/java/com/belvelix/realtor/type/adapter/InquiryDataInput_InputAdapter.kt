/*
 * Writes the body of an inquiry as fields of a JSON object that the caller has opened: contact
 * strings, tour, message, lender, call, sale and marketplace data. All seventeen fields are
 * optional, each is written only when its Optional is Present, and the fixed order below is kept.
 * A Present(null) becomes a JSON null. Nested inputs are handed to their own adapters wrapped in
 * obj(), which opens and closes a JSON object around each, so the same Present rule applies
 * recursively. fromJson throws since the type is only sent.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.InquiryDataInput

public object InquiryDataInput_InputAdapter : Adapter<InquiryDataInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InquiryDataInput {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InquiryDataInput,
  ) {
    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }
    if (value.last_name is Optional.Present) {
      writer.name("last_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.last_name)
    }
    if (value.first_name is Optional.Present) {
      writer.name("first_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.first_name)
    }
    if (value.phone is Optional.Present) {
      writer.name("phone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phone)
    }
    if (value.tour_datetime is Optional.Present) {
      writer.name("tour_datetime")
      // The order of the chain matters. obj() frames the nested object, nullable() sits outside it
      // so that a null is written as null instead of an empty object, and present() unwraps the
      // Optional last.
      InquiryTourDateTimeInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.tour_datetime)
    }
    if (value.move_in_date is Optional.Present) {
      writer.name("move_in_date")
      // move_in_date goes out as a plain string rather than through a scalar adapter, so whatever
      // format the caller supplies is sent unchanged.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.move_in_date)
    }
    if (value.message is Optional.Present) {
      writer.name("message")
      InquiryMessageInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.message)
    }
    if (value.is_military_agent is Optional.Present) {
      writer.name("is_military_agent")
      // Present(true) or Present(false) writes the Boolean, and Present(null) writes null, which
      // differs from leaving the key out.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.is_military_agent)
    }
    if (value.lender_data is Optional.Present) {
      writer.name("lender_data")
      InquiryLenderDataInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.lender_data)
    }
    if (value.call_data is Optional.Present) {
      writer.name("call_data")
      // Delegates to InquiryCallDataInput_InputAdapter, whose own fields again follow the Present
      // rule, so call_data comes out as an empty object {} when all of its fields are Absent.
      InquiryCallDataInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.call_data)
    }
    if (value.tour_type is Optional.Present) {
      writer.name("tour_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.tour_type)
    }
    if (value.timeframe is Optional.Present) {
      writer.name("timeframe")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.timeframe)
    }
    if (value.sell_by_date is Optional.Present) {
      writer.name("sell_by_date")
      InquirySellByDateInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.sell_by_date)
    }
    if (value.floor_plan_name is Optional.Present) {
      writer.name("floor_plan_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.floor_plan_name)
    }
    if (value.marketplace is Optional.Present) {
      writer.name("marketplace")
      InquiryMarketplaceDataInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.marketplace)
    }
    if (value.user_intent is Optional.Present) {
      writer.name("user_intent")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.user_intent)
    }
    if (value.tour_data is Optional.Present) {
      writer.name("tour_data")
      // tour_data is a nullable list of nullable objects. Present(null) writes null, an empty list
      // writes [], and [a, null] writes an array holding one object followed by null.
      InquiryRequestedTourDataInput_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.tour_data)
    }
  }
}
