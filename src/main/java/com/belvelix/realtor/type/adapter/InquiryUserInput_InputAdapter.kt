/*
 * Writes the user part of an inquiry as GraphQL input fields. InquirySubmissionInput_InputAdapter
 * calls it through obj(), which adds the surrounding braces. Every field here is Optional, so an
 * instance with all fields Absent produces an empty object.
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
import com.belvelix.realtor.type.InquiryUserInput

object InquiryUserInput_InputAdapter : Adapter<InquiryUserInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InquiryUserInput
  ) {
    // Each block follows the same rule. An Absent field is skipped entirely, and a Present field
    // writes its name and then its value, with Present(null) giving JSON null.
    if (value.visitor_id is Optional.Present) {
      writer.name("visitor_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.visitor_id as Optional.Present))
    }
    if (value.session_id is Optional.Present) {
      writer.name("session_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.session_id as Optional.Present))
    }
    if (value.member_id is Optional.Present) {
      writer.name("member_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.member_id as Optional.Present))
    }
    // is_logged_in is the only boolean field; for example, Present(true) writes
    // "is_logged_in":true.
    if (value.is_logged_in is Optional.Present) {
      writer.name("is_logged_in")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          (value.is_logged_in as Optional.Present))
    }
  }
}
