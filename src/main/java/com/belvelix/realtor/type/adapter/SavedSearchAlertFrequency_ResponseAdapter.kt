/*
 * Converts the SavedSearchAlertFrequency enum to and from a JSON string. Reading passes the raw
 * string to safeValueOf, and writing emits rawValue, so both directions use the same raw text.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.SavedSearchAlertFrequency

object SavedSearchAlertFrequency_ResponseAdapter : Adapter<SavedSearchAlertFrequency> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SavedSearchAlertFrequency = SavedSearchAlertFrequency.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SavedSearchAlertFrequency,
  ) {
    // SavedSearchCreateInput_InputAdapter also uses this output for its alert_frequency field.
    writer.value(value.rawValue)
  }
}
