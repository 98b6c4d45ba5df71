/*
 * Writes the paging variables of ListingNotesQuery: the required propertyId, an optional first
 * count and a nullable after cursor.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.queries.ListingNotesQuery

/**
 * Writes the variables of ListingNotesQuery; absent optional variables are left out.
 */
object ListingNotesQuery_VariablesAdapter : Adapter<ListingNotesQuery> {
  /**
   * Variables are never read from JSON, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingNotesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * first is an Optional: when it is Absent, its key is not written at all. after is always
   * written and becomes JSON null when it is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ListingNotesQuery) {
    writer.name("propertyId")
    StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    // The type check is needed because present() expects an Optional.Present and writes the value
    // inside it. For example, Optional.Present(20) produces "first":20.
    if (value.first is Optional.Present) {
      writer.name("first")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.first)
    }
    // Unlike first, after is not wrapped in Optional, so a null cursor is still sent explicitly.
    writer.name("after")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)
  }
}
