/*
 * Converts the JSON response of the home search detail query into GetHomeSearchDetailQuery objects
 * and back, through three nested adapters: Data holds an optional home_search, Home_search holds
 * an optional list of results, and each Result keeps its __typename plus a PropertyCellDetail
 * fragment. Each fromJson method walks the keys of one object with selectName, and each toJson
 * writes only field names and values, because the obj() wrapper supplies the object boundaries.
 * Result reads its object twice, first for __typename and then through the fragment adapter, so it
 * depends on the buffered reading that its parent requests.
 */
package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.PropertyCellDetailImpl_ResponseAdapter
import com.belvelix.realtor.queries.frontdoor.GetHomeSearchDetailQuery

object GetHomeSearchDetailQuery_ResponseAdapter {
  object Data : Adapter<GetHomeSearchDetailQuery.Data> {
    /**
     * The position of each name in this list is the number that selectName returns, so
     * "home_search" maps to the 0 branch below.
     */
    val RESPONSE_NAMES = listOf("home_search")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeSearchDetailQuery.Data {
      var _home_search: GetHomeSearchDetailQuery.Home_search? = null
      // The loop ends as soon as selectName yields anything other than a listed index.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or a missing key both leave home_search null.
          0 -> _home_search = Home_search.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeSearchDetailQuery.Data(
        home_search = _home_search
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeSearchDetailQuery.Data) {
      writer.name("home_search")
      Home_search.obj().nullable().toJson(writer, customScalarAdapters, value.home_search)
    }
  }

  object Home_search : Adapter<GetHomeSearchDetailQuery.Home_search> {
    val RESPONSE_NAMES = listOf("results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeSearchDetailQuery.Home_search {
      var _results: List<GetHomeSearchDetailQuery.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element before Result.fromJson reads it, which is what makes
          // the rewind inside Result possible.
          0 -> _results = Result.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeSearchDetailQuery.Home_search(
        results = _results
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeSearchDetailQuery.Home_search) {
      writer.name("results")
      Result.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.results)
    }
  }

  object Result : Adapter<GetHomeSearchDetailQuery.Result> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeSearchDetailQuery.Result {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind so the fragment adapter reads the same object
      reader.rewind()
      // The fragment adapter parses the whole object again from its start, and its output is
      // stored beside __typename rather than merged into it.
      val _propertyCellDetail = PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.fromJson(reader, customScalarAdapters)

      // If the object had no __typename key, the !! throws a NullPointerException.
      return GetHomeSearchDetailQuery.Result(
        __typename = __typename!!,
        propertyCellDetail = _propertyCellDetail
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeSearchDetailQuery.Result) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, with no
      // nested object of their own.
      PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.toJson(writer, customScalarAdapters, value.propertyCellDetail)
    }
  }
}
