/*
 * Serializes an InquiryUtmInput's five nullable string fields as GraphQL input fields, each sent
 * only when it is Optional.Present. It writes bare name/value pairs, so the caller supplies the
 * enclosing object. fromJson always throws because the type is never read back.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.InquiryUtmInput

object InquiryUtmInput_InputAdapter : Adapter<InquiryUtmInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InquiryUtmInput
  ) {
    // Example: source = Present("mail"), medium = Absent, campaign = Present(null), with term and
    // content also Absent, writes "source":"mail","campaign":null and nothing for medium, term or
    // content.
    if (value.source is Optional.Present) {
      writer.name("source")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.source as Optional.Present))
    }
    if (value.medium is Optional.Present) {
      writer.name("medium")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.medium as Optional.Present))
    }
    if (value.campaign is Optional.Present) {
      writer.name("campaign")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.campaign as Optional.Present))
    }
    if (value.term is Optional.Present) {
      writer.name("term")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.term as Optional.Present))
    }
    // content is checked last, so the key order in the output always follows the order of these
    // checks.
    if (value.content is Optional.Present) {
      writer.name("content")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.content as Optional.Present))
    }
  }
}
