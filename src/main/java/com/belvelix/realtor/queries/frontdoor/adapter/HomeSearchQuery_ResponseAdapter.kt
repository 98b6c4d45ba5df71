package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.fragment.PropertyCellDetailImpl_ResponseAdapter
import com.belvelix.realtor.queries.frontdoor.HomeSearchQuery

/**
 * Each nested object converts one level of the HomeSearchQuery response between JSON and its data
 * class. Each fromJson picks a branch by a field's position in RESPONSE_NAMES, so JSON key order
 * does not matter. The loop ends on any result outside the listed branches. Fields never read keep
 * their null start value.
 */
object HomeSearchQuery_ResponseAdapter {
  object Data : Adapter<HomeSearchQuery.Data> {
    /**
     * A name's position in this list is its branch number in fromJson, so "home_search" is branch
     * 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("home_search")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeSearchQuery.Data {
      var _home_search: HomeSearchQuery.Home_search? = null
      loop@ while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> _home_search = Adapters.b(Adapters.d(Home_search, false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // home_search is null when the key never appeared in the object.
      return HomeSearchQuery.Data(
        home_search = _home_search
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeSearchQuery.Data
    ) {
      writer.v0("home_search")
      Adapters.b(Adapters.d(Home_search, false, 1, null)).toJson(writer, customScalarAdapters,
          value.home_search)
    }
  }

  object Home_search : Adapter<HomeSearchQuery.Home_search> {
    /**
     * Positions must stay aligned with the when branches below: 0 is count, 1 is total, up to 6
     * for sort_model. Reordering or inserting a name shifts every later field into the wrong
     * variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("count", "total", "boundary", "search_promotion", "results", "experiment", "sort_model")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeSearchQuery.Home_search {
      var _count: Int? = null
      var _total: Int? = null
      // boundary is held as Any?, so callers must check its runtime type before use.
      var _boundary: Any? = null
      var _search_promotion: HomeSearchQuery.Search_promotion? = null
      // Both the list and each of its entries may be null.
      var _results: List<HomeSearchQuery.Result?>? = null
      var _experiment: HomeSearchQuery.Experiment? = null
      var _sort_model: String? = null
      loop@ while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> _count = Adapters.k.fromJson(reader, customScalarAdapters)
          1 -> _total = Adapters.k.fromJson(reader, customScalarAdapters)
          2 -> _boundary = Adapters.m.fromJson(reader, customScalarAdapters)
          3 -> _search_promotion = Adapters.b(Adapters.d(Search_promotion, false, 1, null)).fromJson(reader, customScalarAdapters)
          4 -> _results =
              Adapters.b(Adapters.a(Adapters.b(Adapters.c(Result, true)))).fromJson(reader, customScalarAdapters)
          5 -> _experiment = Adapters.b(Adapters.d(Experiment, false, 1, null)).fromJson(reader, customScalarAdapters)
          6 -> _sort_model = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeSearchQuery.Home_search(
        count = _count,
        total = _total,
        boundary = _boundary,
        search_promotion = _search_promotion,
        results = _results,
        experiment = _experiment,
        sort_model = _sort_model
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeSearchQuery.Home_search
    ) {
      // Every key is written in this fixed order, even when its value is null.
      writer.v0("count")
      Adapters.k.toJson(writer, customScalarAdapters, value.count)
      writer.v0("total")
      Adapters.k.toJson(writer, customScalarAdapters, value.total)
      writer.v0("boundary")
      Adapters.m.toJson(writer, customScalarAdapters, value.boundary)
      writer.v0("search_promotion")
      Adapters.b(Adapters.d(Search_promotion, false, 1, null)).toJson(writer, customScalarAdapters,
          value.search_promotion)
      writer.v0("results")
      Adapters.b(Adapters.a(Adapters.b(Adapters.c(Result, true)))).toJson(writer,
          customScalarAdapters, value.results)
      writer.v0("experiment")
      Adapters.b(Adapters.d(Experiment, false, 1, null)).toJson(writer, customScalarAdapters,
          value.experiment)
      writer.v0("sort_model")
      Adapters.i.toJson(writer, customScalarAdapters, value.sort_model)
    }
  }

  object Search_promotion : Adapter<HomeSearchQuery.Search_promotion> {
    val RESPONSE_NAMES: List<String> = listOf("name", "slots", "promoted_properties")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeSearchQuery.Search_promotion {
      var _name: String? = null
      var _slots: List<Int?>? = null
      // There are two levels of list here. The outer list may hold null inner lists, and each
      // inner list may hold null properties.
      var _promoted_properties: List<List<HomeSearchQuery.Promoted_property?>?>? = null
      loop@ while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> _name = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> _slots =
              Adapters.b(Adapters.a(Adapters.k)).fromJson(reader, customScalarAdapters)
          2 -> _promoted_properties =
              Adapters.b(Adapters.a(Adapters.b(Adapters.a(Adapters.b(Adapters.d(Promoted_property,
              false, 1, null)))))).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeSearchQuery.Search_promotion(
        name = _name,
        slots = _slots,
        promoted_properties = _promoted_properties
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeSearchQuery.Search_promotion
    ) {
      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
      writer.v0("slots")
      Adapters.b(Adapters.a(Adapters.k)).toJson(writer, customScalarAdapters, value.slots)
      writer.v0("promoted_properties")
      Adapters.b(Adapters.a(Adapters.b(Adapters.a(Adapters.b(Adapters.d(Promoted_property, false, 1,
          null)))))).toJson(writer, customScalarAdapters, value.promoted_properties)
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
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> _id = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> _from_other_page = Adapters.f.fromJson(reader, customScalarAdapters)
          2 -> _asset_id = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id and from_other_page are required. If either key is missing from the object, the !!
      // throws NullPointerException and the whole parse fails. asset_id may stay null.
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
      writer.v0("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.v0("from_other_page")
      Adapters.f.toJson(writer, customScalarAdapters, value.from_other_page)
      writer.v0("asset_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.asset_id)
    }
  }

  /**
   * Each result object is read twice: first for __typename alone, then again from its start by the
   * PropertyCellDetail fragment adapter.
   */
  object Result : Adapter<HomeSearchQuery.Result> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeSearchQuery.Result {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewind so the fragment adapter reads the same object from the start
      reader.d()
      val _propertyCellDetail =
          PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.fromJson(reader, customScalarAdapters)

      // __typename is required, so a result without it throws NullPointerException here.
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
      // __typename goes first, then the fragment writes its own fields into this same object
      // rather than a nested one.
      writer.v0("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.toJson(writer, customScalarAdapters,
          value.propertyCellDetail)
    }
  }

  object Experiment : Adapter<HomeSearchQuery.Experiment> {
    val RESPONSE_NAMES: List<String> = listOf("experiment_name", "experiment_variant",
        "experiment_key")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeSearchQuery.Experiment {
      var _experiment_name: String? = null
      var _experiment_variant: String? = null
      var _experiment_key: String? = null
      loop@ while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> _experiment_name = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> _experiment_variant = Adapters.i.fromJson(reader, customScalarAdapters)
          2 -> _experiment_key = Adapters.i.fromJson(reader, customScalarAdapters)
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
      writer.v0("experiment_name")
      Adapters.i.toJson(writer, customScalarAdapters, value.experiment_name)
      writer.v0("experiment_variant")
      Adapters.i.toJson(writer, customScalarAdapters, value.experiment_variant)
      writer.v0("experiment_key")
      Adapters.i.toJson(writer, customScalarAdapters, value.experiment_key)
    }
  }
}
