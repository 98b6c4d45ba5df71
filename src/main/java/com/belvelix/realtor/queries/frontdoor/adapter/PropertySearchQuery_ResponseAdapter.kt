/*
 * Converts the property_search response between JSON and PropertySearchQuery model objects, in
 * both directions. Data reads the one top-level field and passes its object to Property_search.
 * Property_search reads two counts, an untyped boundary value and a list of results, and passes
 * each list entry to Result. Result reads __typename, rewinds the buffered entry and passes the
 * same object to the PropertyCellDetail fragment adapter, so the fragment's fields sit beside
 * __typename rather than in a nested object. Writing follows the same path in the same field
 * order.
 */
package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.PropertyCellDetailImpl_ResponseAdapter
import com.belvelix.realtor.queries.frontdoor.PropertySearchQuery

object PropertySearchQuery_ResponseAdapter {

  object Data : Adapter<PropertySearchQuery.Data> {
    /**
     * Position in this list is the index selectName returns for that key, so the order must match
     * the numbered branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("property_search")

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): PropertySearchQuery.Data {
      var _property_search: PropertySearchQuery.Property_search? = null
      // Keys may arrive in any order; the loop reads until selectName gives a result outside the
      // list, and a key that never appears leaves its value null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the braces of the nested object around Property_search, and nullable()
          // lets a JSON null through as a null property_search.
          0 -> _property_search = Property_search.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PropertySearchQuery.Data(
        property_search = _property_search
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PropertySearchQuery.Data) {
      writer.name("property_search")
      Property_search.obj().nullable().toJson(writer, customScalarAdapters, value.property_search)
    }
  }

  object Property_search : Adapter<PropertySearchQuery.Property_search> {
    /**
     * Indexes 0 to 3 here line up with the four when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("count", "total", "boundary", "results")

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): PropertySearchQuery.Property_search {
      var _count: Int? = null
      var _total: Int? = null
      var _boundary: Any? = null
      var _results: List<PropertySearchQuery.Result?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // boundary keeps whatever JSON value arrives (map, list, string, number, boolean or
          // null), with no type check.
          2 -> _boundary = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // Read the chain from the inside out: each entry is an object that may be null, the list
          // may be null, and obj(true) buffers each entry in memory so that Result.fromJson can
          // call reader.rewind().
          3 -> _results = Result.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PropertySearchQuery.Property_search(
        count = _count,
        total = _total,
        boundary = _boundary,
        results = _results
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PropertySearchQuery.Property_search) {
      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("boundary")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.boundary)
      writer.name("results")
      // Uses the same chain as the read side, so a null results writes JSON null and each null
      // entry writes a null element.
      Result.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.results)
    }
  }

  object Result : Adapter<PropertySearchQuery.Result> {
    /**
     * Only __typename is picked out here; all other keys of the entry are left for the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): PropertySearchQuery.Result {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object for the fragment fields
      reader.rewind()
      // After the rewind the reader is back at the start of this entry, so the fragment adapter
      // sees the whole object, including __typename.
      val propertyCellDetail = PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the entry had no __typename key.
      return PropertySearchQuery.Result(
        __typename = __typename!!,
        propertyCellDetail = propertyCellDetail
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PropertySearchQuery.Result) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so its fields go straight into the open object
      // after __typename, the same flat shape fromJson reads.
      PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.toJson(writer, customScalarAdapters, value.propertyCellDetail)
    }
  }
}
