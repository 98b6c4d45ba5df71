/*
 * Writes the fields of a SavedSearchClientMeta input object as JSON and refuses to read one. Each
 * of the six nullable string fields is written only when it is Optional.Present, in the fixed
 * order of the checks. The method writes names and values but no braces, so the caller must
 * already have opened the enclosing JSON object, as obj() does in
 * SavedSearchCreateInput_InputAdapter.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SavedSearchClientMeta

object SavedSearchClientMeta_InputAdapter : Adapter<SavedSearchClientMeta> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SavedSearchClientMeta {
    // Input objects are only sent and never parsed from a response, so any read attempt fails at
    // once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SavedSearchClientMeta,
  ) {
    // An Absent field leaves out the key entirely, while Present(null) writes "client_id": null.
    // The same rule holds for every field below.
    if (value.client_id is Optional.Present) {
      writer.name("client_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.client_id)
    }
    if (value.points_description is Optional.Present) {
      writer.name("points_description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.points_description)
    }
    if (value.percolation_points is Optional.Present) {
      writer.name("percolation_points")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.percolation_points)
    }
    if (value.sort is Optional.Present) {
      writer.name("sort")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sort)
    }
    if (value.source_id is Optional.Present) {
      writer.name("source_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.source_id)
    }
    if (value.user_search_context is Optional.Present) {
      writer.name("user_search_context")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.user_search_context)
    }
  }
}
