package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.ClaimPropertyCreateInput

/**
 * Serializer for the claim-property input. It only writes, so an instance can be sent but never
 * parsed back.
 */
object ClaimPropertyCreateInput_InputAdapter : Adapter<ClaimPropertyCreateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimPropertyCreateInput {
    // Input objects never appear in responses. Reaching this is a wiring error, and it fails at
    // once rather than returning a partial object.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClaimPropertyCreateInput
  ) {
    // property_id is written unconditionally because it is not wrapped in Optional. Every later
    // field is left out entirely when Absent.
    writer.v0("property_id")
    Adapters.a.toJson(writer, customScalarAdapters, value.property_id)
    // Leaving an Absent field out is not the same as sending it as null. Keep the Present check,
    // the field name and the value in step.
    if (value.rdc_visitor_id is Optional.Present) {
      writer.v0("rdc_visitor_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.rdc_visitor_id)
    }
    if (value.rdc_session_id is Optional.Present) {
      writer.v0("rdc_session_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.rdc_session_id)
    }
    if (value.adobe_visit_id is Optional.Present) {
      writer.v0("adobe_visit_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.adobe_visit_id)
    }
    if (value.page_name is Optional.Present) {
      writer.v0("page_name")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.page_name)
    }
    if (value.link_name is Optional.Present) {
      writer.v0("link_name")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.link_name)
    }
    if (value.claim_source is Optional.Present) {
      writer.v0("claim_source")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.claim_source)
    }
    if (value.buy_close_date is Optional.Present) {
      writer.v0("buy_close_date")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.buy_close_date)
    }
    if (value.is_new_notification_method is Optional.Present) {
      writer.v0("is_new_notification_method")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters,
          value.is_new_notification_method)
    }
    if (value.email_notification_type is Optional.Present) {
      writer.v0("email_notification_type")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.email_notification_type)
    }
  }
}
