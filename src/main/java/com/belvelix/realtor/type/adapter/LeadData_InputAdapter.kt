/*
 * Serializes a LeadData input, the largest lead payload, as the fields of a JSON object; reading
 * always throws. Every field is Optional and is checked in turn, so only Present fields produce
 * keys, and they appear in source order. String and boolean fields go through nullable scalar
 * adapters. Nested inputs delegate to their own input adapters wrapped with obj(), which opens and
 * closes the nested object around that adapter's toJson. Some of those adapters, such as
 * LeadTourDateTime_InputAdapter and LeadMessage_InputAdapter, apply the same Present-only rule one
 * level down.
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
import com.belvelix.realtor.type.LeadData

object LeadData_InputAdapter : Adapter<LeadData> {
  /**
   * Always throws IllegalStateException, since an input type is never decoded from a response;
   * using this adapter in output position fails at once instead of building a partial LeadData.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeadData {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes names and values only, never beginObject or endObject, so the caller must already have
   * opened the enclosing JSON object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeadData) {
    // GraphQL distinguishes an omitted input field from one set to null, which is why Absent and
    // Present(null) are kept apart by these checks.
    if (`value`.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.email)
    }
    if (`value`.last_name is Optional.Present) {
      writer.name("last_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.last_name)
    }
    if (`value`.first_name is Optional.Present) {
      writer.name("first_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.first_name)
    }
    if (`value`.phone is Optional.Present) {
      writer.name("phone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.phone)
    }
    // present() unwraps the Optional, then nullable() writes JSON null for Present(null), and
    // obj() frames a non-null LeadTourDateTime as a nested object.
    if (`value`.tour_datetime is Optional.Present) {
      writer.name("tour_datetime")
      LeadTourDateTime_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, `value`.tour_datetime)
    }
    if (`value`.move_in_date is Optional.Present) {
      writer.name("move_in_date")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.move_in_date)
    }
    if (`value`.message is Optional.Present) {
      writer.name("message")
      LeadMessage_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, `value`.message)
    }
    // is_military_agent uses the nullable boolean adapter, so Present(true) writes true and
    // Present(null) writes null.
    if (`value`.is_military_agent is Optional.Present) {
      writer.name("is_military_agent")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, `value`.is_military_agent)
    }
    if (`value`.lender_data is Optional.Present) {
      writer.name("lender_data")
      LenderData_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, `value`.lender_data)
    }
    if (`value`.call_data is Optional.Present) {
      writer.name("call_data")
      CallData_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, `value`.call_data)
    }
    if (`value`.tour_type is Optional.Present) {
      writer.name("tour_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.tour_type)
    }
    if (`value`.timeframe is Optional.Present) {
      writer.name("timeframe")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.timeframe)
    }
    if (`value`.sell_by_date is Optional.Present) {
      writer.name("sell_by_date")
      SellByDate_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, `value`.sell_by_date)
    }
    if (`value`.floor_plan_name is Optional.Present) {
      writer.name("floor_plan_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.floor_plan_name)
    }
    if (`value`.marketplace is Optional.Present) {
      writer.name("marketplace")
      MarketplaceData_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, `value`.marketplace)
    }
    if (`value`.user_intent is Optional.Present) {
      writer.name("user_intent")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.user_intent)
    }
    if (`value`.redirect_url is Optional.Present) {
      writer.name("redirect_url")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.redirect_url)
    }
    if (`value`.application_id is Optional.Present) {
      writer.name("application_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.application_id)
    }
    if (`value`.agent_application_acceptance_status is Optional.Present) {
      writer.name("agent_application_acceptance_status")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.agent_application_acceptance_status)
    }
    if (`value`.application_processor_name is Optional.Present) {
      writer.name("application_processor_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.application_processor_name)
    }
    // tour_data allows nulls at two levels: Present(null) writes null for the whole list, and a
    // list such as [a, null] writes a's object followed by a null element.
    if (`value`.tour_data is Optional.Present) {
      writer.name("tour_data")
      RequestedTourData_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, `value`.tour_data)
    }
    if (`value`.application_submission_form is Optional.Present) {
      writer.name("application_submission_form")
      // Unlike the other nested inputs, application_submission_form is passed through nullable()
      // only, with no obj() wrapper around its adapter.
      ApplicationSubmissionFormInput_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, `value`.application_submission_form)
    }
  }
}
