/*
 * Turns a SearchSortType into its rawValue string for output and back through safeValueOf on
 * input, with no enclosing object.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.SearchSortType

public object SearchSortType_ResponseAdapter : Adapter<SearchSortType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchSortType {
    // A null from the reader fails here at !!, so safeValueOf only ever sees a non-null string.
    val rawValue = reader.nextString()!!
    return SearchSortType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchSortType,
  ) {
    // Writes a bare value; naming the field is the caller's job.
    writer.value(value.rawValue)
  }
}
