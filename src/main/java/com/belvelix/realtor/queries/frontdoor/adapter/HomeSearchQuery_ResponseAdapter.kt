/*
 * Converts the JSON response of HomeSearchQuery to and from its Kotlin model, with one adapter
 * object per nested level. Data reads the top "home_search" object and passes it to Home_search,
 * which hands search_promotion, results and experiment to their own adapters; Search_promotion in
 * turn hands each promoted property to Promoted_property. Each fromJson gathers values into local
 * nullable vars in whatever order the keys arrive and builds the model at the end, so an absent
 * key leaves its field null unless the model requires it. Each toJson writes every field back,
 * nulls included, in the order of RESPONSE_NAMES. Result reads only __typename itself and takes
 * its other fields from the PropertyCellDetail fragment adapter.
 */
package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.PropertyCellDetailImpl_ResponseAdapter
import com.belvelix.realtor.queries.frontdoor.HomeSearchQuery

object HomeSearchQuery_ResponseAdapter {
  object Data : Adapter<HomeSearchQuery.Data> {
    /**
     * selectName returns a position in this list, and the when branches match by that position, so
     * reordering the list without the branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("home_search")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeSearchQuery.Data {
      var _home_search: HomeSearchQuery.Home_search? = null
      // Keys are read until selectName gives an index with no branch, which ends this object; a
      // missing "home_search" leaves the result null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _home_search = Home_search.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeSearchQuery.Data(
        home_search = _home_search
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeSearchQuery.Data
    ) {
      // The key is always written; a null home_search is written as JSON null.
      writer.name("home_search")
      Home_search.obj().nullable().toJson(writer, customScalarAdapters,
          value.home_search)
    }
  }

  object Home_search : Adapter<HomeSearchQuery.Home_search> {
    /**
     * Indexes 0 to 6 here map one-to-one to the branches of the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("count", "total", "boundary", "search_promotion", "results", "experiment", "sort_model")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeSearchQuery.Home_search {
      var _count: Int? = null
      var _total: Int? = null
      // boundary is read by NullableAnyAdapter, so it is kept as an untyped JSON value rather than
      // a model class.
      var _boundary: Any? = null
      var _search_promotion: HomeSearchQuery.Search_promotion? = null
      // Both the list and each of its entries may be null; null entries are dropped, as the model
      // holds none.
      var _results: List<HomeSearchQuery.Result?>? = null
      var _experiment: HomeSearchQuery.Experiment? = null
      var _sort_model: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _boundary = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _search_promotion = Search_promotion.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) reads each result in buffered form, which Result.fromJson needs because it
          // calls reader.rewind() on the same object.
          4 -> _results =
              Result.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _experiment = Experiment.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _sort_model = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeSearchQuery.Home_search(
        count = _count,
        total = _total,
        boundary = _boundary,
        search_promotion = _search_promotion,
        results = _results?.filterNotNull(),
        experiment = _experiment,
        sort_model = _sort_model
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeSearchQuery.Home_search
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
      // The same adapter chain as in fromJson writes the list; since the model list holds no
      // nulls, no null entries are written.
      Result.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.results)
      writer.name("experiment")
      Experiment.obj().nullable().toJson(writer, customScalarAdapters,
          value.experiment)
      writer.name("sort_model")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sort_model)
    }
  }

  object Search_promotion : Adapter<HomeSearchQuery.Search_promotion> {
    val RESPONSE_NAMES: List<String> = listOf("name", "slots", "promoted_properties")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeSearchQuery.Search_promotion {
      var _name: String? = null
      var _slots: List<Int>? = null
      // There are two levels of list here. The outer list may hold null inner lists, and each
      // inner list may hold null properties; both are dropped, as the model holds none.
      var _promoted_properties: List<List<HomeSearchQuery.Promoted_property?>?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter inside the list means each slot must be a non-null integer; only the list
          // as a whole may be null.
          1 -> _slots =
              IntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _promoted_properties =
              Promoted_property.obj().nullable().list().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeSearchQuery.Search_promotion(
        name = _name,
        slots = _slots,
        promoted_properties = _promoted_properties?.mapNotNull { it?.filterNotNull() }
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeSearchQuery.Search_promotion
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("slots")
      // Entries are written with the nullable-int adapter; since the model list holds Int values,
      // every entry goes out as a number.
      NullableIntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.slots)
      writer.name("promoted_properties")
      Promoted_property.obj().nullable().list().nullable().list().nullable().toJson(writer, customScalarAdapters, value.promoted_properties)
    }
  }

  object Promoted_property : Adapter<HomeSearchQuery.Promoted_property> {
    val RESPONSE_NAMES: List<String> = listOf("id", "from_other_page", "asset_id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeSearchQuery.Promoted_property {
      var _id: String? = null
      var _from_other_page: Boolean? = null
      var _asset_id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _from_other_page = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _asset_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id and from_other_page are read with non-null adapters and forced with !!, so if either
      // key is absent, parsing fails with a NullPointerException; only asset_id may be missing.
      return HomeSearchQuery.Promoted_property(
        id = _id!!,
        from_other_page = _from_other_page!!,
        asset_id = _asset_id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeSearchQuery.Promoted_property
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("from_other_page")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.from_other_page)
      writer.name("asset_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_id)
    }
  }

  object Result : Adapter<HomeSearchQuery.Result> {
    /**
     * Only __typename is matched here; the fields of the fragment are read after the rewind below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeSearchQuery.Result {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      // The fragment adapter picks its own fields from the whole result object, so both reads see
      // the same JSON.
      val _propertyCellDetail =
          PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.fromJson(reader, customScalarAdapters)

      // A result without __typename makes the !! throw, failing the whole response parse.
      return HomeSearchQuery.Result(
        __typename = __typename!!,
        propertyCellDetail = _propertyCellDetail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeSearchQuery.Result
    ) {
      // __typename and then the fragment's fields are written into the same JSON object, with no
      // separate key for the fragment.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.toJson(writer, customScalarAdapters,
          value.propertyCellDetail)
    }
  }

  /**
   * All three experiment fields are optional strings; any that are missing come back as null.
   */
  object Experiment : Adapter<HomeSearchQuery.Experiment> {
    val RESPONSE_NAMES: List<String> = listOf("experiment_name", "experiment_variant",
        "experiment_key")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeSearchQuery.Experiment {
      var _experiment_name: String? = null
      var _experiment_variant: String? = null
      var _experiment_key: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _experiment_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _experiment_variant = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _experiment_key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeSearchQuery.Experiment(
        experiment_name = _experiment_name,
        experiment_variant = _experiment_variant,
        experiment_key = _experiment_key
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeSearchQuery.Experiment
    ) {
      writer.name("experiment_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.experiment_name)
      writer.name("experiment_variant")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.experiment_variant)
      writer.name("experiment_key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.experiment_key)
    }
  }
}
