package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.frontdoor.HomeSearchQuery
import com.belvelix.realtor.type.adapter.HomeSearchCriteria_InputAdapter
import com.belvelix.realtor.type.adapter.SearchAPIBucket_InputAdapter
import com.belvelix.realtor.type.adapter.SearchAPISort_InputAdapter
import com.belvelix.realtor.type.adapter.SearchPromotionInput_InputAdapter
import com.belvelix.realtor.type.adapter.SearchSortType_ResponseAdapter

/**
 * This adapter only serializes query variables. fromJson always throws because variables are never
 * parsed back.
 */
object HomeSearchQuery_VariablesAdapter : Adapter<HomeSearchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomeSearchQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HomeSearchQuery
  ) {
    writer.v0("query")
    Adapters.d(HomeSearchCriteria_InputAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.query)
    writer.v0("limit")
    Adapters.k.toJson(writer, customScalarAdapters, value.limit)
    writer.v0("offset")
    Adapters.k.toJson(writer, customScalarAdapters, value.offset)
    // Optional variables are written only when Present, so an Absent value leaves the key out
    // entirely. query, limit, offset, boundary and rdcAbTestDisabled are always written.
    if (value.sort is Optional.Present) {
      writer.v0("sort")
      Adapters.e(Adapters.b(Adapters.a(Adapters.b(Adapters.d(SearchAPISort_InputAdapter, false, 1, null))))).toJson(writer, customScalarAdapters, value.sort)
    }
    if (value.bucket is Optional.Present) {
      writer.v0("bucket")
      Adapters.e(Adapters.b(Adapters.d(SearchAPIBucket_InputAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.bucket)
    }
    if (value.searchPromotion is Optional.Present) {
      writer.v0("searchPromotion")
      Adapters.e(Adapters.b(Adapters.d(SearchPromotionInput_InputAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.searchPromotion)
    }
    writer.v0("boundary")
    Adapters.f.toJson(writer, customScalarAdapters, value.boundary)
    if (value.sortType is Optional.Present) {
      writer.v0("sortType")
      Adapters.e(Adapters.b(SearchSortType_ResponseAdapter)).toJson(writer, customScalarAdapters, value.sortType)
    }
    writer.v0("rdcAbTestDisabled")
    Adapters.l.toJson(writer, customScalarAdapters, value.rdcAbTestDisabled)
  }
}
