package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.SavedSearchCreateInput

/**
 * Write-only adapter. client_meta and user_query are written by the adapters for those nested
 * input types.
 */
object SavedSearchCreateInput_InputAdapter : Adapter<SavedSearchCreateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SavedSearchCreateInput {
    // Always throws, as in every input adapter here: the type appears only in requests.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SavedSearchCreateInput,
  ) {
    // The enum's response adapter is reused for writing, so the enum's rawValue is what is sent.
    if (value.alert_frequency is Optional.Present) {
      writer.v0("alert_frequency")
      Adapters.e(Adapters.b(SavedSearchAlertFrequency_ResponseAdapter))
          .toJson(writer, customScalarAdapters, value.alert_frequency)
    }
    if (value.client_meta is Optional.Present) {
      writer.v0("client_meta")
      Adapters.e(Adapters.b(Adapters.d(SavedSearchClientMeta_InputAdapter)))
          .toJson(writer, customScalarAdapters, value.client_meta)
    }
    if (value.enable_push_notifications is Optional.Present) {
      writer.v0("enable_push_notifications")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters,
          value.enable_push_notifications)
    }
    // SavedSearchExistsInput uses the same nested adapter, so a change to
    // SavedSearchUserQuery_InputAdapter alters both requests.
    if (value.user_query is Optional.Present) {
      writer.v0("user_query")
      Adapters.e(Adapters.b(Adapters.d(SavedSearchUserQuery_InputAdapter)))
          .toJson(writer, customScalarAdapters, value.user_query)
    }
    if (value.query_string is Optional.Present) {
      writer.v0("query_string")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.query_string)
    }
    if (value.resource_type is Optional.Present) {
      writer.v0("resource_type")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.resource_type)
    }
    if (value.search_title is Optional.Present) {
      writer.v0("search_title")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.search_title)
    }
    if (value.note is Optional.Present) {
      writer.v0("note")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.note)
    }
  }
}
