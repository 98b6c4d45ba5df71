/*
 * Converts between JSON and the result objects of GetPropertiesQuery, with one adapter per level
 * of the response tree. Data reads two optional search blocks, and each block reads its counters,
 * an untyped boundary value and a list of results. Every fromJson loops on reader.selectName
 * against its RESPONSE_NAMES and stops at the first result that is not an index into that list.
 * Result and Result1 take only __typename themselves, then rewind the reader and hand the same
 * object to the PropertyCellDetail fragment adapter. Each toJson writes every key in its declared
 * order.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.PropertyCellDetailImpl_ResponseAdapter
import com.belvelix.realtor.queries.GetPropertiesQuery

@Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "unused", "RedundantExplicitType", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "PrivatePropertyName")
public object GetPropertiesQuery_ResponseAdapter {
  public object Data : Adapter<GetPropertiesQuery.Data> {
    /**
     * selectName returns positions in this list, so "home_search" is 0 and "property_search" is 1.
     * Reordering the list without changing the when branches would send each value to the wrong
     * adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("home_search", "property_search")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPropertiesQuery.Data {
      var _home_search: GetPropertiesQuery.Home_search? = null
      var _property_search: GetPropertiesQuery.Property_search? = null
      // Keys may arrive in any order. A key that appears twice overwrites the earlier value, and a
      // key that never appears leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _home_search =
              Home_search.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _property_search =
              Property_search.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both fields are nullable, so a response that lacks either block still builds a Data
      // instead of failing.
      return GetPropertiesQuery.Data(
        home_search = _home_search,
        property_search = _property_search
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPropertiesQuery.Data
    ) {
      writer.name("home_search")
      Home_search.obj().nullable().toJson(writer, customScalarAdapters, value.home_search)
      writer.name("property_search")
      Property_search.obj().nullable().toJson(writer, customScalarAdapters, value.property_search)
    }
  }

  public object Home_search : Adapter<GetPropertiesQuery.Home_search> {
    /**
     * Indices run from 0 ("count") to 4 ("results") and must match the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("count", "total", "boundary", "search_promotion",
        "results")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPropertiesQuery.Home_search {
      var _count: Int? = null
      var _total: Int? = null
      // The boundary value is kept as an untyped Any?, which can be whatever JSON value the server
      // sent (an object, an array or a primitive), with no further parsing.
      var _boundary: Any? = null
      var _search_promotion: GetPropertiesQuery.Search_promotion? = null
      var _results: List<GetPropertiesQuery.Result?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _boundary = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _search_promotion =
              Search_promotion.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) reads each element as a buffered object, which lets Result rewind over it. A
          // JSON value of [null, {...}] yields a list whose first entry is null.
          4 -> _results =
              Result.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetPropertiesQuery.Home_search(
        count = _count,
        total = _total,
        boundary = _boundary,
        search_promotion = _search_promotion,
        results = _results
      )
    }

    /**
     * The keys are written in the same order as RESPONSE_NAMES. Null fields are written as JSON
     * null rather than left out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPropertiesQuery.Home_search
    ) {
      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("boundary")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.boundary)
      writer.name("search_promotion")
      Search_promotion.obj().nullable().toJson(writer, customScalarAdapters,
          value.search_promotion)
      writer.name("results")
      Result.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.results)
    }
  }

  public object Promoted_property : Adapter<GetPropertiesQuery.Promoted_property> {
    /**
     * Here "id" and "from_other_page" are read with non-null adapters, while "asset_id" may be
     * null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "from_other_page", "asset_id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPropertiesQuery.Promoted_property {
      var _id: String? = null
      var _from_other_page: Boolean? = null
      var _asset_id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _from_other_page = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _asset_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "id" or "from_other_page" never appeared in the object, the !! throws
      // NullPointerException and the whole parse fails. A missing "asset_id" just stays null.
      return GetPropertiesQuery.Promoted_property(
        id = _id!!,
        from_other_page = _from_other_page!!,
        asset_id = _asset_id
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPropertiesQuery.Promoted_property
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("from_other_page")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.from_other_page)
      writer.name("asset_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_id)
    }
  }

  public object Property_search : Adapter<GetPropertiesQuery.Property_search> {
    /**
     * This list has no "search_promotion", so "results" is index 3 here, not 4 as in Home_search.
     */
    public val RESPONSE_NAMES: List<String> = listOf("count", "total", "boundary", "results")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPropertiesQuery.Property_search {
      var _count: Int? = null
      var _total: Int? = null
      var _boundary: Any? = null
      var _results: List<GetPropertiesQuery.Result1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _boundary = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // property_search results go through Result1, not Result, but they are parsed the same
          // way.
          3 -> _results =
              Result1.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetPropertiesQuery.Property_search(
        count = _count,
        total = _total,
        boundary = _boundary,
        results = _results
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPropertiesQuery.Property_search
    ) {
      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("boundary")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.boundary)
      writer.name("results")
      Result1.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.results)
    }
  }

  public object Result : Adapter<GetPropertiesQuery.Result> {
    /**
     * Only "__typename" is matched in the first pass. The other fields of the element are left for
     * the fragment adapter to read after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPropertiesQuery.Result {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The __typename loop must finish before reader.rewind() and the fragment read run. The fragment
      // adapter continues on the same reader, so this order cannot be swapped.
      reader.rewind()
      val propertyCellDetail = PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.fromJson(reader, customScalarAdapters)

      return GetPropertiesQuery.Result(
        __typename = __typename!!,
        propertyCellDetail = propertyCellDetail
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPropertiesQuery.Result
    ) {
      // __typename and the fragment's fields are written into the same JSON object, so the
      // fragment is flattened rather than nested under its own key.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.toJson(writer,
          customScalarAdapters, value.propertyCellDetail)
    }
  }

  /**
   * Mirrors Result step for step, but builds GetPropertiesQuery.Result1 for the results of
   * property_search.
   */
  public object Result1 : Adapter<GetPropertiesQuery.Result1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPropertiesQuery.Result1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind follows the same rule as in Result. The __typename pass must finish first, and
      // then the fragment re-reads the same buffered object from its start.
      reader.rewind()
      val propertyCellDetail = PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.fromJson(reader, customScalarAdapters)


      return GetPropertiesQuery.Result1(
        __typename = __typename!!,
        propertyCellDetail = propertyCellDetail
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPropertiesQuery.Result1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.toJson(writer,
          customScalarAdapters, value.propertyCellDetail)
    }
  }

  public object Search_promotion : Adapter<GetPropertiesQuery.Search_promotion> {
    /**
     * Indices run from 0 ("name") to 2 ("promoted_properties").
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "slots", "promoted_properties")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPropertiesQuery.Search_promotion {
      var _name: String? = null
      var _slots: List<Int?>? = null
      // Promoted properties are a list of lists. Both the outer and inner lists and each entry may
      // be null, so [[{...}, null], null] is a valid value.
      var _promoted_properties: List<List<GetPropertiesQuery.Promoted_property?>?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // slots is a nullable list of nullable ints, so [1, null, 3] keeps its null in the
          // middle.
          1 -> _slots = NullableIntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _promoted_properties =
              Promoted_property.obj().nullable().list().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPropertiesQuery.Search_promotion(
        name = _name,
        slots = _slots,
        promoted_properties = _promoted_properties
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPropertiesQuery.Search_promotion
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("slots")
      NullableIntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.slots)
      writer.name("promoted_properties")
      // The write uses the same adapter chain as the read, so the nested list shape comes out
      // exactly as it went in.
      Promoted_property.obj().nullable().list().nullable().list().nullable().toJson(writer, customScalarAdapters, value.promoted_properties)
    }
  }
}
