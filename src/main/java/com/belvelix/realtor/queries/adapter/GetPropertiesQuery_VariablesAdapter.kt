/*
 * Serializes the variables of GetPropertiesQuery into JSON for the outgoing request; reading them
 * back is refused, because variables only go outward. toJson writes each variable's key and then
 * its value through a matching adapter, in a fixed order. Variables typed as plain values are
 * always written, even when null. Optional-wrapped variables (sort, bucket, searchPromotion,
 * sortType) are written only when Present, so Absent leaves the key out entirely. toJson writes
 * names and values only, so the caller must already have opened the enclosing JSON object.
 */
package com.belvelix.realtor.queries.adapter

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
import com.belvelix.realtor.queries.GetPropertiesQuery
import com.belvelix.realtor.type.adapter.HomeSearchCriteria_InputAdapter
import com.belvelix.realtor.type.adapter.PropertySearchCriteria_InputAdapter
import com.belvelix.realtor.type.adapter.SearchAPIBucket_InputAdapter
import com.belvelix.realtor.type.adapter.SearchAPISort_InputAdapter
import com.belvelix.realtor.type.adapter.SearchPromotionInput_InputAdapter
import com.belvelix.realtor.type.adapter.SearchSortType_ResponseAdapter

object GetPropertiesQuery_VariablesAdapter : Adapter<GetPropertiesQuery> {
   /**
    * Always throws, because this adapter is only ever used to write input variables.
    */
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPropertiesQuery) {
      val `$homeSearchQuery` = value.homeSearchQuery
      writer.name("homeSearchQuery")
      // obj() wraps the criteria adapter so that the nested object's braces are written around its
      // fields.
      HomeSearchCriteria_InputAdapter.obj().toJson(writer, customScalarAdapters, `$homeSearchQuery`)
      val `$propertySearchQuery` = value.propertySearchQuery
      writer.name("propertySearchQuery")
      PropertySearchCriteria_InputAdapter.obj().toJson(writer, customScalarAdapters, `$propertySearchQuery`)
      val `$limit` = value.limit
      writer.name("limit")
      // limit has no Optional wrapper, so a null value is still sent, as "limit": null.
      NullableIntAdapter.toJson(writer, customScalarAdapters, `$limit`)
      val `$offset` = value.offset
      writer.name("offset")
      NullableIntAdapter.toJson(writer, customScalarAdapters, `$offset`)
      val `$sort` = value.sort
      // Absent omits the key so the server sees no value at all, while Present(null) sends an
      // explicit null.
      if (`$sort` is Optional.Present) {
         writer.name("sort")
         // The adapter chain reads inside out: each element is an object, elements may be null,
         // they form a list, the list may be null, and present() unwraps the Optional. For
         // example, Present(listOf(a, null)) is written as [ {…a…}, null ].
         SearchAPISort_InputAdapter.obj().nullable().list().nullable().present()
            .toJson(writer, customScalarAdapters, `$sort`)
      }

      val `$bucket` = value.bucket
      if (`$bucket` is Optional.Present) {
         writer.name("bucket")
         SearchAPIBucket_InputAdapter.obj().nullable().present()
            .toJson(writer, customScalarAdapters, `$bucket`)
      }

      val `$includePropertySearch` = value.includePropertySearch
      writer.name("includePropertySearch")
      // includePropertySearch and boundary use the non-null BooleanAdapter, so each is always
      // written as true or false.
      BooleanAdapter.toJson(writer, customScalarAdapters, `$includePropertySearch`)
      val `$boundary` = value.boundary
      writer.name("boundary")
      BooleanAdapter.toJson(writer, customScalarAdapters, `$boundary`)
      val `$searchPromotion` = value.searchPromotion
      if (`$searchPromotion` is Optional.Present) {
         writer.name("searchPromotion")
         SearchPromotionInput_InputAdapter.obj().nullable().present()
            .toJson(writer, customScalarAdapters, `$searchPromotion`)
      }

      val `$sortType` = value.sortType
      if (`$sortType` is Optional.Present) {
         writer.name("sortType")
         // sortType is an enum, so it reuses the enum's response adapter, made nullable and
         // unwrapped from the Optional.
         SearchSortType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, `$sortType`)
      }

   }
}
