/*
 * Writes a RentalsApplicant as GraphQL variables, one name/value pair per field, with no
 * beginObject or endObject of its own; RentalsApplicationSubmissionInput_InputAdapter wraps it
 * with obj() to supply the braces. Reading always throws, since the type is only written.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.RentalsApplicant

public object RentalsApplicant_InputAdapter : Adapter<RentalsApplicant> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsApplicant {
    // Every call throws, whatever the reader holds, so this adapter can only serialize.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RentalsApplicant,
  ) {
    // The five plain StringAdapter fields, visitor_id, first_name, last_name, email and phone, are
    // written on every call.
    writer.name("visitor_id")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.visitor_id)
    // Absent leaves the key out entirely; Present(null) writes the key with a JSON null.
    if (`value`.session_id is Optional.Present) {
      writer.name("session_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.session_id as Optional.Present)
    }
    writer.name("first_name")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.first_name)
    writer.name("last_name")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.last_name)
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.email)
    if (`value`.move_in_date is Optional.Present) {
      writer.name("move_in_date")
      // DateTime is a custom scalar, so its java.util.Date adapter comes from customScalarAdapters
      // by DateTime.type; nullable() lets Present(null) write null, and present() unwraps the
      // Optional.
      customScalarAdapters.responseAdapterFor<java.util.Date>(DateTime.type).nullable().present().toJson(writer, customScalarAdapters, `value`.move_in_date as Optional.Present)
    }
    writer.name("phone")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.phone)
    if (`value`.message is Optional.Present) {
      writer.name("message")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.message as Optional.Present)
    }
  }
}
