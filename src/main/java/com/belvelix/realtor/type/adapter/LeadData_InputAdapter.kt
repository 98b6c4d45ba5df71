package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.LeadData

object LeadData_InputAdapter : Adapter<LeadData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeadData {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Every LeadData field is optional. Each one is checked for Optional.Present, and only then are
   * its name and value written together, so an absent field leaves nothing behind.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeadData) {
    if (`value`.email is Optional.Present) {
      writer.v0("email")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.email)
    }
    if (`value`.last_name is Optional.Present) {
      writer.v0("last_name")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.last_name)
    }
    if (`value`.first_name is Optional.Present) {
      writer.v0("first_name")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.first_name)
    }
    if (`value`.phone is Optional.Present) {
      writer.v0("phone")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.phone)
    }
    if (`value`.tour_datetime is Optional.Present) {
      writer.v0("tour_datetime")
      // tour_datetime is written by LeadTourDateTime_InputAdapter, which applies the same Absent
      // rule to its own fields.
      Adapters.e(Adapters.b(Adapters.d(LeadTourDateTime_InputAdapter))).toJson(writer, customScalarAdapters, `value`.tour_datetime)
    }
    if (`value`.move_in_date is Optional.Present) {
      writer.v0("move_in_date")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.move_in_date)
    }
    if (`value`.message is Optional.Present) {
      writer.v0("message")
      // message is handed to LeadMessage_InputAdapter. lender_data, call_data, sell_by_date and
      // marketplace below also delegate to their own adapter objects.
      Adapters.e(Adapters.b(Adapters.d(LeadMessage_InputAdapter))).toJson(writer, customScalarAdapters, `value`.message)
    }
    if (`value`.is_military_agent is Optional.Present) {
      writer.v0("is_military_agent")
      // Each field's adapter chain is tied by the type checker to that field's declared type on
      // LeadData. Change the two together.
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, `value`.is_military_agent)
    }
    if (`value`.lender_data is Optional.Present) {
      writer.v0("lender_data")
      Adapters.e(Adapters.b(Adapters.d(LenderData_InputAdapter))).toJson(writer, customScalarAdapters, `value`.lender_data)
    }
    if (`value`.call_data is Optional.Present) {
      writer.v0("call_data")
      Adapters.e(Adapters.b(Adapters.d(CallData_InputAdapter))).toJson(writer, customScalarAdapters, `value`.call_data)
    }
    if (`value`.tour_type is Optional.Present) {
      writer.v0("tour_type")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.tour_type)
    }
    if (`value`.timeframe is Optional.Present) {
      writer.v0("timeframe")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.timeframe)
    }
    if (`value`.sell_by_date is Optional.Present) {
      writer.v0("sell_by_date")
      Adapters.e(Adapters.b(Adapters.d(SellByDate_InputAdapter))).toJson(writer, customScalarAdapters, `value`.sell_by_date)
    }
    if (`value`.floor_plan_name is Optional.Present) {
      writer.v0("floor_plan_name")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.floor_plan_name)
    }
    if (`value`.marketplace is Optional.Present) {
      writer.v0("marketplace")
      Adapters.e(Adapters.b(Adapters.d(MarketplaceData_InputAdapter))).toJson(writer, customScalarAdapters, `value`.marketplace)
    }
    if (`value`.user_intent is Optional.Present) {
      writer.v0("user_intent")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.user_intent)
    }
    if (`value`.redirect_url is Optional.Present) {
      writer.v0("redirect_url")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.redirect_url)
    }
    if (`value`.application_id is Optional.Present) {
      writer.v0("application_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.application_id)
    }
    if (`value`.agent_application_acceptance_status is Optional.Present) {
      writer.v0("agent_application_acceptance_status")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.agent_application_acceptance_status)
    }
    if (`value`.application_processor_name is Optional.Present) {
      writer.v0("application_processor_name")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.application_processor_name)
    }
    if (`value`.tour_data is Optional.Present) {
      writer.v0("tour_data")
      // tour_data wraps RequestedTourData_InputAdapter in more layers than the single nested
      // objects above. Those layers follow the declared type of tour_data, so they must change
      // with it.
      Adapters.e(Adapters.b(Adapters.a(Adapters.b(Adapters.d(RequestedTourData_InputAdapter))))).toJson(writer, customScalarAdapters, `value`.tour_data)
    }
    if (`value`.application_submission_form is Optional.Present) {
      writer.v0("application_submission_form")
      Adapters.e(Adapters.b(ApplicationSubmissionFormInput_ResponseAdapter)).toJson(writer, customScalarAdapters, `value`.application_submission_form)
    }
  }
}
