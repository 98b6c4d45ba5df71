/*
 * Converts the JSON response of the claimed-properties GraphQL query to and from the query's
 * Kotlin data classes, with one adapter object for each nested selection. Data reads an optional
 * claimed_properties object through Claimed_properties, which reads a total and a list of entries
 * through Claimed_properties_list. Each fromJson pulls field names with selectName, keeps the
 * values in local variables and builds the class after the loop. Each toJson writes every field in
 * a fixed order.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetClaimedPropertiesQuery

object GetClaimedPropertiesQuery_ResponseAdapter {

  // Start of Data selections
  object Data : Adapter<GetClaimedPropertiesQuery.Data> {
    /**
     * Order matters: selectName returns the position of the matched name, and the when branch
     * below relies on index 0 meaning claimed_properties.
     */
    val RESPONSE_NAMES = listOf(
      "claimed_properties"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetClaimedPropertiesQuery.Data {
      var _claimed_properties: GetClaimedPropertiesQuery.Claimed_properties? = null
      // Fields may arrive in any order, and a repeated name overwrites the earlier value; any
      // selectName result other than a listed index ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested object with the Claimed_properties adapter, and nullable() lets
          // a JSON null through as a Kotlin null, so Data can be built with claimed_properties
          // absent.
          0 ->
            _claimed_properties =
                Claimed_properties.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetClaimedPropertiesQuery.Data(
        claimed_properties = _claimed_properties
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetClaimedPropertiesQuery.Data,
    ) {
      writer.name("claimed_properties")
      Claimed_properties.obj().nullable().toJson(writer, customScalarAdapters, value.claimed_properties)
    }
  }

  object Claimed_properties : Adapter<GetClaimedPropertiesQuery.Claimed_properties> {
    val RESPONSE_NAMES = listOf(
      "total",
      "claimed_properties_list"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetClaimedPropertiesQuery.Claimed_properties {
      // Both locals start null so the constructor call below can tell whether each field was read.
      var _total: Int? = null
      var _claimed_properties_list: List<GetClaimedPropertiesQuery.Claimed_properties_list>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _total = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _claimed_properties_list =
                Claimed_properties_list.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // total and claimed_properties_list are required: if either was never read, !! throws
      // NullPointerException and the whole parse fails.
      return GetClaimedPropertiesQuery.Claimed_properties(
        total = _total!!,
        claimed_properties_list = _claimed_properties_list!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetClaimedPropertiesQuery.Claimed_properties,
    ) {
      writer.name("total")
      IntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("claimed_properties_list")
      // Each element is written with the same obj() wrapper that fromJson reads with, so the
      // output has the shape the reader expects.
      Claimed_properties_list.obj().list().toJson(writer, customScalarAdapters, value.claimed_properties_list)
    }
  }

  object Claimed_properties_list : Adapter<GetClaimedPropertiesQuery.Claimed_properties_list> {
    val RESPONSE_NAMES = listOf(
      "href",
      "property_id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetClaimedPropertiesQuery.Claimed_properties_list {
      var _href: String? = null
      var _property_id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _href = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both strings are required, so an entry lacking href or property_id makes !! throw.
      return GetClaimedPropertiesQuery.Claimed_properties_list(
        href = _href!!,
        property_id = _property_id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetClaimedPropertiesQuery.Claimed_properties_list,
    ) {
      // Every entry is written with both names, href first and then property_id.
      writer.name("href")
      StringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
    }
  }
}
