package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetPropertiesQuery
import com.belvelix.realtor.type.adapter.HomeSearchCriteria_InputAdapter
import com.belvelix.realtor.type.adapter.PropertySearchCriteria_InputAdapter
import com.belvelix.realtor.type.adapter.SearchAPIBucket_InputAdapter
import com.belvelix.realtor.type.adapter.SearchAPISort_InputAdapter
import com.belvelix.realtor.type.adapter.SearchPromotionInput_InputAdapter
import com.belvelix.realtor.type.adapter.SearchSortType_ResponseAdapter

/**
 * Serializes the query's variables only. The object is never read back, so fromJson throws for any
 * input.
 */
object GetPropertiesQuery_VariablesAdapter : Adapter<GetPropertiesQuery> {
   /**
    * Reading variables is unsupported, and any call fails with IllegalStateException.
    */
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPropertiesQuery) {
      val `$homeSearchQuery` = value.homeSearchQuery
      // Each key is written just before its value, so a key and its value must move together if
      // fields are reordered.
      writer.v0("homeSearchQuery")
      Adapters.d(HomeSearchCriteria_InputAdapter).toJson(writer, customScalarAdapters, `$homeSearchQuery`)
      val `$propertySearchQuery` = value.propertySearchQuery
      writer.v0("propertySearchQuery")
      Adapters.d(PropertySearchCriteria_InputAdapter).toJson(writer, customScalarAdapters, `$propertySearchQuery`)
      val `$limit` = value.limit
      writer.v0("limit")
      Adapters.k.toJson(writer, customScalarAdapters, `$limit`)
      val `$offset` = value.offset
      writer.v0("offset")
      Adapters.k.toJson(writer, customScalarAdapters, `$offset`)
      val `$sort` = value.sort
      // sort, bucket, searchPromotion and sortType are sent only when Optional.Present. An absent
      // one leaves no key at all, unlike the required fields, which are always written.
      if (`$sort` is Optional.Present) {
         writer.v0("sort")
         Adapters.e(Adapters.b(Adapters.a(Adapters.b(Adapters.d(SearchAPISort_InputAdapter)))))
            .toJson(writer, customScalarAdapters, `$sort`)
      }

      val `$bucket` = value.bucket
      if (`$bucket` is Optional.Present) {
         writer.v0("bucket")
         Adapters.e(Adapters.b(Adapters.d(SearchAPIBucket_InputAdapter)))
            .toJson(writer, customScalarAdapters, `$bucket`)
      }

      val `$includePropertySearch` = value.includePropertySearch
      writer.v0("includePropertySearch")
      Adapters.f.toJson(writer, customScalarAdapters, `$includePropertySearch`)
      val `$boundary` = value.boundary
      writer.v0("boundary")
      Adapters.f.toJson(writer, customScalarAdapters, `$boundary`)
      val `$searchPromotion` = value.searchPromotion
      if (`$searchPromotion` is Optional.Present) {
         writer.v0("searchPromotion")
         Adapters.e(Adapters.b(Adapters.d(SearchPromotionInput_InputAdapter)))
            .toJson(writer, customScalarAdapters, `$searchPromotion`)
      }

      val `$sortType` = value.sortType
      if (`$sortType` is Optional.Present) {
         writer.v0("sortType")
         // sortType goes through a response adapter here, yet the same Optional.Present rule
         // applies.
         Adapters.e(Adapters.b(SearchSortType_ResponseAdapter)).toJson(writer, customScalarAdapters, `$sortType`)
      }

   }
}
