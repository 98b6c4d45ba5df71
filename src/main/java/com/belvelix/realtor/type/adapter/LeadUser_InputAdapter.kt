/*
 * Serializes a LeadUser input object into GraphQL request JSON; writing is the only direction
 * supported, and reading throws. Each of the four fields is an Optional and is written, name then
 * value, only when it is Optional.Present. An Absent field is left out of the object entirely,
 * while Present(null) writes an explicit JSON null through the nullable scalar adapter.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.LeadUser

object LeadUser_InputAdapter : Adapter<LeadUser> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeadUser {
    // Input objects are only sent to the server and never parsed from a response, so decoding one
    // is treated as a usage error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeadUser
  ) {
    // No beginObject is called here, so the caller must already have opened the enclosing JSON
    // object before these name/value pairs are written.
    if(value.visitor_id is Optional.Present) {
      writer.name("visitor_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.visitor_id)
    }

    if(value.session_id is Optional.Present) {
      writer.name("session_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.session_id)
    }

    if(value.member_id is Optional.Present) {
      writer.name("member_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.member_id)
    }

    if(value.is_logged_in is Optional.Present) {
      writer.name("is_logged_in")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.is_logged_in)
    }
  }
}
