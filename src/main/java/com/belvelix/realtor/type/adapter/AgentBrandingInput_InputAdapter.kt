/*
 * Writes an AgentBrandingInput as name/value pairs inside an already open JSON object. It skips
 * every field that is Optional.Absent and throws on decoding, the same one-way pattern as the
 * other input adapters.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.AgentBrandingInput

object AgentBrandingInput_InputAdapter : Adapter<AgentBrandingInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AgentBrandingInput  = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AgentBrandingInput
  ) {
    // Keys are written in the order of this if-chain, starting with profile_id, and a present null
    // is written as an explicit JSON null.
    if (value.profile_id is Optional.Present) {
      writer.name("profile_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profile_id)
    }
    if (value.fulfillment_id is Optional.Present) {
      writer.name("fulfillment_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.fulfillment_id)
    }
    if (value.nrds_id is Optional.Present) {
      writer.name("nrds_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nrds_id)
    }
    if (value.languages_filter_criteria is Optional.Present) {
      writer.name("languages_filter_criteria")
      // Unlike the nested inputs, this field has no obj() wrapper. Whatever single value
      // LanguagesFilterCriteriaInput_ResponseAdapter writes becomes the field's value, and
      // nullable() writes null first when needed.
      LanguagesFilterCriteriaInput_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.languages_filter_criteria)
    }
    if (value.domain is Optional.Present) {
      writer.name("domain")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.domain)
    }
  }
}
