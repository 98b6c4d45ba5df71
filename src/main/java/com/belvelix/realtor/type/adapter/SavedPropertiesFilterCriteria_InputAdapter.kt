/*
 * Serializes SavedPropertiesFilterCriteria into request JSON, emitting each of its three Optional
 * fields only when Present; deserializing throws because this is an input type. Adapters are
 * composed from the inside out. For filters, each status is written through its rawValue, and the
 * inner nullable() allows single entries to be null. list() then writes a JSON array, the outer
 * nullable() allows the whole list to be null, and present() unwraps the Optional.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SavedPropertiesFilterCriteria

object SavedPropertiesFilterCriteria_InputAdapter : com.apollographql.apollo3.api.Adapter<SavedPropertiesFilterCriteria> {
  @Suppress("UNUSED_VARIABLE")
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): SavedPropertiesFilterCriteria {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: SavedPropertiesFilterCriteria) {
    if (value.property_ids is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("property_ids")
      // Example: Present(listOf("a", null)) writes ["a",null], Present(null) writes null, and
      // Absent writes no property_ids key at all.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.property_ids)
    }
    if (value.filters is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("filters")
      SavedPropertyFilterStatus_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.filters)
    }
    if (value.exclude_deleted is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("exclude_deleted")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.exclude_deleted)
    }
  }
}
