/*
 * Serializes a SavedSearchExistsInput and writes only user_query and source_id, each only when it
 * is Optional.Present. Reading throws because input objects are never parsed. If both fields are
 * Absent, the surrounding object stays empty.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SavedSearchExistsInput

object SavedSearchExistsInput_InputAdapter : Adapter<SavedSearchExistsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SavedSearchExistsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SavedSearchExistsInput,
  ) {
    if (value.user_query is Optional.Present) {
      writer.name("user_query")
      // The nested user query goes through SavedSearchUserQuery_InputAdapter inside obj(), so it
      // appears as its own JSON object and may carry search criteria and search params.
      SavedSearchUserQuery_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.user_query)
    }
    if (value.source_id is Optional.Present) {
      writer.name("source_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.source_id)
    }
  }
}
