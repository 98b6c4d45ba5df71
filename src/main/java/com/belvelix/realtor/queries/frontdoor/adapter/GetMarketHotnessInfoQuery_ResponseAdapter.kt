/*
 * Converts the JSON response of the market hotness query into GetMarketHotnessInfoQuery objects
 * and back. Data reads a single optional sdui_market_hotness_info object and passes it to the
 * Sdui_market_hotness_info adapter, which collects six scalar fields. Four of these fields are
 * required and two may be null. Both adapters match keys by their position in their own
 * RESPONSE_NAMES list, so the branch numbers in each when block must stay in step with the order
 * of that list.
 */
package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.frontdoor.GetMarketHotnessInfoQuery

object GetMarketHotnessInfoQuery_ResponseAdapter {
  object Data : Adapter<GetMarketHotnessInfoQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMarketHotnessInfoQuery.Data {
      var _sdui_market_hotness_info: GetMarketHotnessInfoQuery.Sdui_market_hotness_info? = null
      while (true) {
        // RESPONSE_NAMES is declared further down in this object, but it is already initialised by
        // the time any method is called.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sdui_market_hotness_info = Sdui_market_hotness_info.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMarketHotnessInfoQuery.Data(
        sdui_market_hotness_info = _sdui_market_hotness_info
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMarketHotnessInfoQuery.Data) {
      writer.name("sdui_market_hotness_info")
      Sdui_market_hotness_info.obj().nullable().toJson(writer, customScalarAdapters, value.sdui_market_hotness_info)
    }

    /**
     * Only one key is recognised here, and its index 0 matches the single branch above.
     */
    val RESPONSE_NAMES = listOf("sdui_market_hotness_info")
  }

  object Sdui_market_hotness_info : Adapter<GetMarketHotnessInfoQuery.Sdui_market_hotness_info> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMarketHotnessInfoQuery.Sdui_market_hotness_info {
      var _title: String? = null
      var _subtitle: String? = null
      var _hotness_score: Int? = null
      var _hotness_badge: String? = null
      var _hotness_description: String? = null
      var _hotness_description_accessibility: String? = null
      // Reading continues until selectName returns something other than 0 to 5, and every value
      // found is stored in its local variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
          // An example: the key "hotness_score" is at index 2 in RESPONSE_NAMES, so its value is
          // read as an Int by IntAdapter.
          2 -> _hotness_score = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _hotness_badge = StringAdapter.fromJson(reader, customScalarAdapters)
          // The two description fields use NullableStringAdapter, so a JSON null is accepted and
          // kept as null.
          4 -> _hotness_description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _hotness_description_accessibility = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing title, subtitle, hotness_score or hotness_badge key makes its !! throw a
      // NullPointerException, so the object is never built with those fields absent.
      return GetMarketHotnessInfoQuery.Sdui_market_hotness_info(
        title = _title!!,
        subtitle = _subtitle!!,
        hotness_score = _hotness_score!!,
        hotness_badge = _hotness_badge!!,
        hotness_description = _hotness_description,
        hotness_description_accessibility = _hotness_description_accessibility
      )
    }

    /**
     * All six names are always written, including the optional descriptions, which are emitted as
     * null when they have no value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMarketHotnessInfoQuery.Sdui_market_hotness_info) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subtitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("hotness_score")
      IntAdapter.toJson(writer, customScalarAdapters, value.hotness_score)
      writer.name("hotness_badge")
      StringAdapter.toJson(writer, customScalarAdapters, value.hotness_badge)
      writer.name("hotness_description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.hotness_description)
      writer.name("hotness_description_accessibility")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.hotness_description_accessibility)
    }

    /**
     * The list order fixes the indices: title is 0, subtitle 1, hotness_score 2, hotness_badge 3,
     * hotness_description 4 and hotness_description_accessibility 5.
     */
    val RESPONSE_NAMES = listOf("title", "subtitle", "hotness_score", "hotness_badge", "hotness_description", "hotness_description_accessibility")
  }
}
