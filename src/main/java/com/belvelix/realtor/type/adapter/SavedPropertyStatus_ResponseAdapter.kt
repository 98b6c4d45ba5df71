/*
 * Converts the SavedPropertyStatus enum to and from a JSON string. Reading passes the raw string
 * to safeValueOf, and writing emits the value's rawValue, so both directions use the same raw
 * text.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.SavedPropertyStatus

object SavedPropertyStatus_ResponseAdapter : Adapter<SavedPropertyStatus> {
  /**
   * A null from nextString() fails at the !! before it can reach safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SavedPropertyStatus = SavedPropertyStatus.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SavedPropertyStatus,
  ) {
    writer.value(value.rawValue)
  }
}
