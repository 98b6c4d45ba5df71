/*
 * Carries a SortDirection over JSON as one string: rawValue on the way out, safeValueOf on the way
 * in.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.SortDirection

public object SortDirection_ResponseAdapter : Adapter<SortDirection> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SortDirection {
    // A null result stops at !! with a NullPointerException; every other string is resolved by
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return SortDirection.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SortDirection,
  ) {
    // The field name must already be written by the caller before this value.
    writer.value(value.rawValue)
  }
}
