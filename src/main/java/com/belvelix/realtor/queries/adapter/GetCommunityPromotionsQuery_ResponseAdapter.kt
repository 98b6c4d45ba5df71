/*
 * Converts the JSON response of the community-promotions query to and from its Kotlin data classes
 * through nested Data, Community_promotions, Result and Promotion adapters. Data requires the
 * community_promotions object, and that object requires a results list. Each result has an
 * optional promotions list and an optional subdivision_id, and every promotion field is an
 * optional string. Lists are read with nullable elements and then stripped of nulls, so the built
 * classes hold only non-null elements. toJson writes each field in a fixed order and writes null
 * for absent optional values.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetCommunityPromotionsQuery

object GetCommunityPromotionsQuery_ResponseAdapter {

  // Start of Data selections
  object Data : Adapter<GetCommunityPromotionsQuery.Data> {
    val RESPONSE_NAMES = listOf(
      "community_promotions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommunityPromotionsQuery.Data {
      var _community_promotions: GetCommunityPromotionsQuery.Community_promotions? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() here because community_promotions is required; if the field
          // never appears, the variable stays null and the !! below throws.
          0 ->
            _community_promotions =
                Community_promotions.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityPromotionsQuery.Data(
        community_promotions = _community_promotions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityPromotionsQuery.Data,
    ) {
      writer.name("community_promotions")
      Community_promotions.obj().toJson(writer, customScalarAdapters, value.community_promotions)
    }
  }

  object Community_promotions : Adapter<GetCommunityPromotionsQuery.Community_promotions> {
    val RESPONSE_NAMES = listOf(
      "results"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommunityPromotionsQuery.Community_promotions {
      // The element type is nullable because the list adapter may read JSON null entries.
      var _results: List<GetCommunityPromotionsQuery.Result?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the adapter chain from the inside out: each element is an object or null, and the
          // list itself is required.
          0 -> _results =
                Result.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // filterNotNull drops null entries, so [A, null, B] becomes [A, B]; if results never
      // appeared, !! throws before any filtering.
      return GetCommunityPromotionsQuery.Community_promotions(
        results = _results!!.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityPromotionsQuery.Community_promotions,
    ) {
      writer.name("results")
      // The list being written has already been filtered, so null entries dropped while reading
      // are not written back.
      Result.obj().nullable().list().toJson(writer, customScalarAdapters, value.results)
    }
  }

  object Result : Adapter<GetCommunityPromotionsQuery.Result> {
    val RESPONSE_NAMES = listOf(
      "promotions",
      "subdivision_id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommunityPromotionsQuery.Result {
      var _promotions: List<GetCommunityPromotionsQuery.Promotion?>? = null
      var _subdivision_id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable() lets the promotions list itself be null, which is separate from
          // the inner nullable() that allows null elements.
          0 ->
            _promotions =
                Promotion.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _subdivision_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ?. keeps a null promotions list as null and strips null elements from a present list: null
      // stays null, and [P, null] becomes [P].
      return GetCommunityPromotionsQuery.Result(
        promotions = _promotions?.filterNotNull(),
        subdivision_id = _subdivision_id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityPromotionsQuery.Result,
    ) {
      writer.name("promotions")
      Promotion.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.promotions)
      writer.name("subdivision_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subdivision_id)
    }
  }

  object Promotion : Adapter<GetCommunityPromotionsQuery.Promotion> {
    /**
     * Indices 0 to 3 map to the when branches in this order. Reordering the list without changing
     * the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES = listOf(
      "promotion_type",
      "description",
      "headline",
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommunityPromotionsQuery.Promotion {
      var _promotion_type: String? = null
      var _description: String? = null
      var _headline: String? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _promotion_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are optional, so no !! is needed and a Promotion can be built from an
      // object with none of these names.
      return GetCommunityPromotionsQuery.Promotion(
        promotion_type = _promotion_type,
        description = _description,
        headline = _headline,
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityPromotionsQuery.Promotion,
    ) {
      // Every name is written even when its value is null, and NullableStringAdapter writes JSON
      // null in that case.
      writer.name("promotion_type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.promotion_type)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
