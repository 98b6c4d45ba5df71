/*
 * Writes a LeadUtmInput as JSON object fields for a GraphQL request and refuses to read one back.
 * Its five string fields are all Optional. Each is emitted only when Present, and the order is
 * source, medium, campaign, term, content. For example, with only source = Present("x") and medium
 * = Present(null), the output is "source":"x","medium":null and nothing else.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.LeadUtmInput

object LeadUtmInput_InputAdapter : Adapter<LeadUtmInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LeadUtmInput {
    // This type is used only as an argument, so it has no decoding path.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeadUtmInput
  ) {
    // present() unwraps the Optional.Present value and passes its possibly-null string to
    // NullableStringAdapter.
    if(value.source is Optional.Present) {
      writer.name("source")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.source)
    }

    if(value.medium is Optional.Present) {
      writer.name("medium")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.medium)
    }

    if(value.campaign is Optional.Present) {
      writer.name("campaign")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.campaign)
    }

    if(value.term is Optional.Present) {
      writer.name("term")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.term)
    }

    if(value.content is Optional.Present) {
      writer.name("content")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.content)
    }
  }
}
