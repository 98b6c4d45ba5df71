/*
 * Reads and writes a SearchSortField as a single JSON string, passing reads through safeValueOf
 * and writing the stored rawValue.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.SearchSortField

public object SearchSortField_ResponseAdapter : Adapter<SearchSortField> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchSortField {
    // The !! rejects a null result with a NullPointerException; any non-null string goes to
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return SearchSortField.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchSortField,
  ) {
    // Emits the raw string only, so the caller must have written the key.
    writer.value(value.rawValue)
  }
}
