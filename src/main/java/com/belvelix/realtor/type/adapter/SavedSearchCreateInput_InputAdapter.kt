/*
 * Serializes a SavedSearchCreateInput into the JSON object sent with a request and rejects any
 * attempt to read one back. Each field is written only when it is Optional.Present, in the order
 * of the checks below, as its name followed by the value from a matching adapter. Scalar fields
 * use the library's nullable string and boolean adapters, and alert_frequency reuses the enum
 * response adapter. The two nested inputs delegate to their own input adapters wrapped in obj(),
 * which opens and closes the nested object around their field writes.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SavedSearchCreateInput

object SavedSearchCreateInput_InputAdapter : Adapter<SavedSearchCreateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SavedSearchCreateInput {
    // Only toJson applies to an input type, so any read fails immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SavedSearchCreateInput,
  ) {
    if (value.alert_frequency is Optional.Present) {
      writer.name("alert_frequency")
      // The enum is written as its rawValue by the response adapter, and nullable() lets
      // Present(null) come out as a JSON null.
      SavedSearchAlertFrequency_ResponseAdapter.nullable().present()
          .toJson(writer, customScalarAdapters, value.alert_frequency)
    }
    if (value.client_meta is Optional.Present) {
      writer.name("client_meta")
      // obj() supplies the braces that SavedSearchClientMeta_InputAdapter.toJson does not write
      // itself, giving "client_meta": { ... }.
      SavedSearchClientMeta_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.client_meta)
    }
    if (value.enable_push_notifications is Optional.Present) {
      writer.name("enable_push_notifications")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.enable_push_notifications)
    }
    if (value.user_query is Optional.Present) {
      writer.name("user_query")
      // user_query nests further, because SavedSearchUserQuery_InputAdapter in turn writes search
      // criteria and search params objects.
      SavedSearchUserQuery_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.user_query)
    }
    if (value.query_string is Optional.Present) {
      writer.name("query_string")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.query_string)
    }
    if (value.resource_type is Optional.Present) {
      writer.name("resource_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.resource_type)
    }
    if (value.search_title is Optional.Present) {
      writer.name("search_title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.search_title)
    }
    if (value.note is Optional.Present) {
      writer.name("note")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.note)
    }
  }
}
