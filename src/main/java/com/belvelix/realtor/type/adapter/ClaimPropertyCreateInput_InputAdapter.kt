/*
 * Serializes a ClaimPropertyCreateInput into GraphQL request JSON and refuses to read one back.
 * toJson writes name/value pairs into an object the caller has already opened, since it never
 * begins or ends one itself. It writes property_id first and unconditionally, then each optional
 * field in declared order only when that field holds Optional.Present. An Absent field leaves no
 * key at all, while Present(null) writes an explicit JSON null.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.ClaimPropertyCreateInput

object ClaimPropertyCreateInput_InputAdapter : Adapter<ClaimPropertyCreateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimPropertyCreateInput {
    // Input types only go from client to server, so reaching this means the adapter was wired into
    // a response path.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClaimPropertyCreateInput
  ) {
    // property_id is not Optional and uses the non-null StringAdapter, so it must always carry a
    // string.
    writer.name("property_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
    // Example: rdc_visitor_id = Optional.Present(null) writes "rdc_visitor_id": null, but
    // Optional.Absent writes nothing, so the two cases stay distinct in the JSON.
    if (value.rdc_visitor_id is Optional.Present) {
      writer.name("rdc_visitor_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.rdc_visitor_id)
    }
    if (value.rdc_session_id is Optional.Present) {
      writer.name("rdc_session_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.rdc_session_id)
    }
    if (value.adobe_visit_id is Optional.Present) {
      writer.name("adobe_visit_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.adobe_visit_id)
    }
    if (value.page_name is Optional.Present) {
      writer.name("page_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.page_name)
    }
    if (value.link_name is Optional.Present) {
      writer.name("link_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.link_name)
    }
    if (value.claim_source is Optional.Present) {
      writer.name("claim_source")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.claim_source)
    }
    if (value.buy_close_date is Optional.Present) {
      writer.name("buy_close_date")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.buy_close_date)
    }
    if (value.is_new_notification_method is Optional.Present) {
      // is_new_notification_method is the only Boolean field here, so it uses
      // NullableBooleanAdapter rather than the string adapter.
      writer.name("is_new_notification_method")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.is_new_notification_method)
    }
    if (value.email_notification_type is Optional.Present) {
      writer.name("email_notification_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email_notification_type)
    }
  }
}
