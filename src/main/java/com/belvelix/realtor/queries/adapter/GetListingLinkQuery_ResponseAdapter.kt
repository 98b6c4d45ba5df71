/*
 * Converts the JSON response of GetListingLinkQuery into its Data and Home models and back again.
 * Data.fromJson reads the "home" key and passes the nested object to Home, which fills href and
 * permalink as nullable strings. Each toJson walks the same tree and writes every field, nulls
 * included. Both adapters are singleton objects that keep no state between calls.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetListingLinkQuery

/**
 * @see GetListingLinkQuery
 */
@Suppress("unused")
object GetListingLinkQuery_ResponseAdapter {
  /**
   * @see GetListingLinkQuery.Data
   */
  @Suppress("TrailingComma", "UnusedVariable", "UNCHECKED_CAST")
  object Data : Adapter<GetListingLinkQuery.Data> {
    /**
     * A name's position in this list is the index that selectName returns and the when below
     * matches on, so reordering it means renumbering those branches.
     */
    val RESPONSE_NAMES = listOf(
    "home",
  )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingLinkQuery.Data {
      var _home: GetListingLinkQuery.Home? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Home so the nested JSON object is opened and closed around Home.fromJson,
          // and nullable() lets a JSON null give a null home.
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A key absent from the response leaves its variable at null, so the model then holds null
      // for that field.
      return GetListingLinkQuery.Data(
        home = _home
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingLinkQuery.Data) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }
  }

  /**
   * @see GetListingLinkQuery.Home
   */
  @Suppress("TrailingComma", "UnusedVariable", "UNCHECKED_CAST")
  object Home : Adapter<GetListingLinkQuery.Home> {
    val RESPONSE_NAMES = listOf(
      "href",
      "permalink",
    )

    /**
     * For example, {"href":"/x"} runs branch 0 once and ends the loop on the next call, yielding
     * Home(href="/x", permalink=null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingLinkQuery.Home {
      var _href: String? = null
      var _permalink: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetListingLinkQuery.Home(
        href = _href,
        permalink = _permalink
      )
    }

    /**
     * Both keys are always written, so a null field shows up as an explicit JSON null rather than
     * being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingLinkQuery.Home) {
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("permalink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.permalink)
    }
  }
}
