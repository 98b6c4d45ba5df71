/*
 * Write-side adapter for the saved-search criteria input, whose only field is the optional,
 * nullable source_id. fromJson is an expression body that throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SavedSearchCriteria

/**
 * Write-only serializer for SavedSearchCriteria; an absent source_id leaves the object empty.
 */
object SavedSearchCriteria_InputAdapter : Adapter<SavedSearchCriteria> {
  /**
   * Any parse attempt throws, so this type can only be sent.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SavedSearchCriteria = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: SavedSearchCriteria) {
    // A present value is written under source_id, and Present(null) produces "source_id": null
    // rather than dropping the key.
    if (value.source_id is Optional.Present) {
      writer.name("source_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.source_id)
    }
  }
}
