/*
 * Writes the variables of a PropertySearchQuery as JSON fields and is used only for output, so
 * reading throws. query, limit, offset and boundary are written every time. sort is written only
 * when it holds Optional.Present, so an absent sort sends no key at all.
 */
package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.queries.frontdoor.PropertySearchQuery
import com.belvelix.realtor.type.adapter.PropertySearchCriteria_InputAdapter
import com.belvelix.realtor.type.adapter.SearchAPISort_InputAdapter

object PropertySearchQuery_VariablesAdapter : Adapter<PropertySearchQuery> {
  /**
   * Variables only go out, so any attempt to parse them throws IllegalStateException.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PropertySearchQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PropertySearchQuery,
  ) {
    writer.name("query")
    // Unlike limit and offset, query has no nullable() wrapper, so it is written as an object
    // every time.
    PropertySearchCriteria_InputAdapter.obj().toJson(writer, customScalarAdapters, value.query)
    writer.name("limit")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("offset")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.offset)
    // An absent sort leaves the key out rather than sending null; a present null still writes sort
    // as null through nullable().
    if (value.sort is Optional.Present) {
      writer.name("sort")
      // present() unwraps the Optional, and both the list and each of its entries may be null.
      SearchAPISort_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.sort)
    }
    writer.name("boundary")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.boundary)
  }
}
