/*
 * Converts the JSON response of the home search count query to and from its model. Data reads the
 * optional home_search object and hands it to Home_search, which reads the single total field.
 * Neither fromJson asserts any field non-null, so missing keys never fail the parse, and the
 * toJson methods write the same keys back in a fixed order.
 */
package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.frontdoor.HomeSearchCountQuery

@Suppress("RemoveRedundantQualifierName", "FLS201", "FLS202", "FLS203")
object HomeSearchCountQuery_ResponseAdapter {

  object Data : Adapter<HomeSearchCountQuery.Data> {
    val RESPONSE_NAMES = listOf("home_search")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeSearchCountQuery.Data {
      var _home_search: HomeSearchCountQuery.Home_search? = null

      reader@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and an absent home_search key both give a null home_search in the
          // resulting Data.
          0 -> _home_search =
              Home_search.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@reader
        }
      }

      return HomeSearchCountQuery.Data(
          home_search = _home_search
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeSearchCountQuery.Data,
    ) {
      // No beginObject or endObject call is made here; the obj() wrapper or caller supplies the
      // enclosing braces.
      writer.name("home_search")
      Home_search.obj().nullable().toJson(writer,
          customScalarAdapters, value.home_search)
    }
  }

  object Home_search : Adapter<HomeSearchCountQuery.Home_search> {
    val RESPONSE_NAMES = listOf("total")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeSearchCountQuery.Home_search {
      var _total: Int? = null

      reader@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // With the nullable Int adapter, {"total": 42} gives Home_search(total = 42), while both
          // {"total": null} and {} give Home_search(total = null).
          0 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@reader
        }
      }

      // No !! checks are made here, so unlike the neighborhood adapters, a missing field cannot
      // make this parse throw.
      return HomeSearchCountQuery.Home_search(
          total = _total
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeSearchCountQuery.Home_search,
    ) {
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
    }
  }
}
