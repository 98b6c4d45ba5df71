/*
 * Writes HomeSearchQuery's variables as the JSON object sent with the query; reading them back is
 * not supported. Required and plain nullable variables are always written, a null value as JSON
 * null, while Optional variables are written only when they are Optional.Present.
 */
package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.queries.frontdoor.HomeSearchQuery
import com.belvelix.realtor.type.adapter.HomeSearchCriteria_InputAdapter
import com.belvelix.realtor.type.adapter.SearchAPIBucket_InputAdapter
import com.belvelix.realtor.type.adapter.SearchAPISort_InputAdapter
import com.belvelix.realtor.type.adapter.SearchPromotionInput_InputAdapter
import com.belvelix.realtor.type.adapter.SearchSortType_ResponseAdapter

object HomeSearchQuery_VariablesAdapter : Adapter<HomeSearchQuery> {
  /**
   * fromJson always throws IllegalStateException, so this adapter can only serialize variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomeSearchQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HomeSearchQuery
  ) {
    writer.name("query")
    // query goes through a non-null object adapter, so it is always written and must not be null.
    HomeSearchCriteria_InputAdapter.obj().toJson(writer, customScalarAdapters, value.query)
    writer.name("limit")
    // limit and offset are always written, as JSON null when unset, never left out.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("offset")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.offset)
    // An Absent sort omits the key entirely, while Present(null) writes "sort": null, so the
    // server can tell not given from null.
    if (value.sort is Optional.Present) {
      writer.name("sort")
      // present() unwraps the Optional, then writes a nullable list of nullable sort objects.
      SearchAPISort_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.sort)
    }
    if (value.bucket is Optional.Present) {
      writer.name("bucket")
      SearchAPIBucket_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.bucket)
    }
    if (value.searchPromotion is Optional.Present) {
      writer.name("searchPromotion")
      SearchPromotionInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.searchPromotion)
    }
    writer.name("boundary")
    // boundary is a required Boolean and is always written.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.boundary)
    if (value.sortType is Optional.Present) {
      writer.name("sortType")
      // sortType, like sort, bucket and searchPromotion, is written only when present.
      SearchSortType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.sortType)
    }
    writer.name("rdcAbTestDisabled")
    // rdcAbTestDisabled is always written, as JSON null when unset.
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.rdcAbTestDisabled)
  }
}
