/*
 * Converts the saved-searches query's JSON response to and from the nested GetSavedSearchesQuery
 * types, with one adapter object for each level of nesting. Reading starts at Data, which passes
 * its "consumer" field to Consumer, then to Saved_searches, then to the Saved_search list, whose
 * items hand off to User_query (and its Search_params), Client_meta and Saved_by. Each fromJson
 * matches field names through selectName against its own RESPONSE_NAMES and holds each value in a
 * local until the object's names run out, then builds the result. Each toJson writes the same
 * names in list order, and every nested object is wrapped with obj(), which supplies the
 * surrounding braces.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetSavedSearchesQuery
import com.belvelix.realtor.type.CollaboratorRoleType
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.SavedSearchAlertFrequency
import com.belvelix.realtor.type.adapter.CollaboratorRoleType_ResponseAdapter
import com.belvelix.realtor.type.adapter.SavedSearchAlertFrequency_ResponseAdapter
import java.util.Date

/**
 * Data is the root; every other adapter here is reached from Data's fromJson through its nested
 * calls.
 */
object GetSavedSearchesQuery_ResponseAdapter {

  /**
   * Adapter for the saved-searches wrapper, which pairs a required list of searches with an
   * optional total count.
   */
  object Saved_searches : Adapter<GetSavedSearchesQuery.Saved_searches> {
    /**
     * Reads only the fields of an object; the obj() wrapper that calls it consumes the opening and
     * closing braces.
     */
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GetSavedSearchesQuery.Saved_searches {
      // Locals start as null so that a field that never appears is visible at build time; here
      // only saved_searches is required, and total may stay null.
      var _saved_searches: List<GetSavedSearchesQuery.Saved_search>? = null
      var _total: Int? = null
      // Fields may arrive in any order: selectName gives the position of the next name in
      // RESPONSE_NAMES, and the when branches on that position. Once it yields no listed position,
      // the loop stops and the object is done. If a name repeats, the later value overwrites the
      // earlier one.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is read as a full Saved_search object. list() is not wrapped in
          // nullable(), so this adapter expects a JSON array here and not null.
          0 -> _saved_searches = Saved_search.obj().list().fromJson(reader, customScalarAdapters)
          // Example: for {"saved_searches": [], "total": 3}, this branch runs at index 1 and total
          // becomes 3, while the empty array gives an empty list.
          1 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! makes saved_searches mandatory: if that name never appeared, the read fails with a
      // NullPointerException instead of returning a partial object.
      return GetSavedSearchesQuery.Saved_searches(
        saved_searches = _saved_searches!!,
        total = _total
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order, with the braces written by the caller's obj()
     * wrapper. An absent total is written as JSON null rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSavedSearchesQuery.Saved_searches,
    ) {
      writer.name("saved_searches")
      Saved_search.obj().list().toJson(writer, customScalarAdapters, value.saved_searches)
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
    }

    /**
     * Positions in this list are the numbers matched in fromJson. Adding, removing or reordering a
     * name means changing the when branches to match, or values land in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("saved_searches", "total")
  }

  /**
   * Adapter for one saved search. Every field is nullable, so an object carrying none of the
   * listed names still produces a Saved_search with all fields null.
   */
  object Saved_search : Adapter<GetSavedSearchesQuery.Saved_search> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GetSavedSearchesQuery.Saved_search {
      var _id: String? = null
      var _search_title: String? = null
      var _user_query: GetSavedSearchesQuery.User_query? = null
      var _alert_frequency: SavedSearchAlertFrequency? = null
      var _note: String? = null
      var _resource_type: String? = null
      var _enable_push_notifications: Boolean? = null
      var _created_date: Date? = null
      var _updated_date: Date? = null
      var _client_meta: GetSavedSearchesQuery.Client_meta? = null
      // Both the list and its elements may be null here; null elements are dropped when the result
      // is built.
      var _saved_by: List<GetSavedSearchesQuery.Saved_by?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _search_title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _user_query = User_query.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _alert_frequency = SavedSearchAlertFrequency_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> _note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _resource_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _enable_push_notifications = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The Date adapter is looked up in customScalarAdapters for the DateTime scalar on every
          // read, so the adapter supplied there decides how these dates are parsed.
          7 -> _created_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          8 -> _updated_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          9 -> _client_meta = Client_meta.obj().nullable().fromJson(reader, customScalarAdapters)
          // The chain nullable().list().nullable() accepts null for the whole array and for any
          // single entry, for example [{...}, null].
          10 -> _saved_by = Saved_by.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // saved_by passes through filterNotNull: [A, null, B] becomes [A, B]. A missing or null
      // array stays null rather than becoming empty.
      return GetSavedSearchesQuery.Saved_search(
        id = _id,
        search_title = _search_title,
        user_query = _user_query,
        alert_frequency = _alert_frequency,
        note = _note,
        resource_type = _resource_type,
        enable_push_notifications = _enable_push_notifications,
        created_date = _created_date,
        updated_date = _updated_date,
        client_meta = _client_meta,
        saved_by = _saved_by?.filterNotNull()
      )
    }

    /**
     * Mirrors fromJson name for name and writes null for empty fields. Because saved_by was
     * filtered on read, writing back a value that was read never restores the null entries it
     * first had.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSavedSearchesQuery.Saved_search,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("search_title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.search_title)
      writer.name("user_query")
      User_query.obj().nullable().toJson(writer, customScalarAdapters, value.user_query)
      writer.name("alert_frequency")
      SavedSearchAlertFrequency_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.alert_frequency)
      writer.name("note")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
      writer.name("resource_type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.resource_type)
      writer.name("enable_push_notifications")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enable_push_notifications)
      writer.name("created_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.created_date)
      writer.name("updated_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.updated_date)
      writer.name("client_meta")
      Client_meta.obj().nullable().toJson(writer, customScalarAdapters, value.client_meta)
      writer.name("saved_by")
      Saved_by.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.saved_by)
    }

    /**
     * Eleven names, at indexes 0 to 10, matching the when branches above; "saved_by" at index 10
     * is the last.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "search_title", "user_query", "alert_frequency", "note", "resource_type", "enable_push_notifications", "created_date", "updated_date", "client_meta", "saved_by")
  }

  /**
   * Adapter for the stored query: an untyped search_query value plus structured search parameters.
   */
  object User_query : Adapter<GetSavedSearchesQuery.User_query> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GetSavedSearchesQuery.User_query {
      var _search_query: Any? = null
      var _search_params: GetSavedSearchesQuery.Search_params? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter keeps whatever JSON is present as plain Kotlin values (maps, lists,
          // strings, numbers, booleans or null) without a schema type. Code that reads
          // search_query must check the types itself.
          0 -> _search_query = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _search_params = Search_params.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSavedSearchesQuery.User_query(
        search_query = _search_query,
        search_params = _search_params
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSavedSearchesQuery.User_query,
    ) {
      writer.name("search_query")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.search_query)
      writer.name("search_params")
      Search_params.obj().nullable().toJson(writer, customScalarAdapters, value.search_params)
    }

    val RESPONSE_NAMES: List<String> = listOf("search_query", "search_params")
  }

  /**
   * Adapter for the search parameters. All fourteen fields are optional; each is a scalar except
   * draw_boundary, which is untyped JSON.
   */
  object Search_params : Adapter<GetSavedSearchesQuery.Search_params> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GetSavedSearchesQuery.Search_params {
      var _slug_id: String? = null
      var _city_slug_id: String? = null
      var _days_on_market: Int? = null
      var _city: String? = null
      var _state_code: String? = null
      var _area_type: String? = null
      var _county_needed_for_unique: Boolean? = null
      var _open_house: Boolean? = null
      var _age_min: Int? = null
      var _age_max: Int? = null
      // Held as Any? because it is read with NullableAnyAdapter, and its shape is not checked
      // here.
      var _draw_boundary: Any? = null
      var _discovery_mode: Boolean? = null
      var _location: String? = null
      var _commute_address: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _slug_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _city_slug_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _days_on_market = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _state_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _area_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _county_needed_for_unique = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _open_house = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _age_min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> _age_max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> _draw_boundary = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          11 -> _discovery_mode = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> _location = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _commute_address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSavedSearchesQuery.Search_params(
        slug_id = _slug_id,
        city_slug_id = _city_slug_id,
        days_on_market = _days_on_market,
        city = _city,
        state_code = _state_code,
        area_type = _area_type,
        county_needed_for_unique = _county_needed_for_unique,
        open_house = _open_house,
        age_min = _age_min,
        age_max = _age_max,
        draw_boundary = _draw_boundary,
        discovery_mode = _discovery_mode,
        location = _location,
        commute_address = _commute_address
      )
    }

    /**
     * Writes all fourteen names, nulls included, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSavedSearchesQuery.Search_params,
    ) {
      writer.name("slug_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug_id)
      writer.name("city_slug_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city_slug_id)
      writer.name("days_on_market")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.days_on_market)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_code)
      writer.name("area_type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.area_type)
      writer.name("county_needed_for_unique")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.county_needed_for_unique)
      writer.name("open_house")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.open_house)
      writer.name("age_min")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.age_min)
      writer.name("age_max")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.age_max)
      writer.name("draw_boundary")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.draw_boundary)
      writer.name("discovery_mode")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.discovery_mode)
      writer.name("location")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.location)
      writer.name("commute_address")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.commute_address)
    }

    /**
     * Fourteen names, at indexes 0 to 13. For example, "age_min" is index 8 and "age_max" is index
     * 9, matching the branches that fill those two variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("slug_id", "city_slug_id", "days_on_market", "city", "state_code", "area_type", "county_needed_for_unique", "open_house", "age_min", "age_max", "draw_boundary", "discovery_mode", "location", "commute_address")
  }

  /**
   * Adapter for client metadata: two optional strings, client_id and sort.
   */
  object Client_meta : Adapter<GetSavedSearchesQuery.Client_meta> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GetSavedSearchesQuery.Client_meta {
      var _client_id: String? = null
      var _sort: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _client_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sort = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSavedSearchesQuery.Client_meta(
        client_id = _client_id,
        sort = _sort
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSavedSearchesQuery.Client_meta,
    ) {
      writer.name("client_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.client_id)
      writer.name("sort")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sort)
    }

    val RESPONSE_NAMES: List<String> = listOf("client_id", "sort")
  }

  /**
   * Adapter for one person listed under a saved search's saved_by field; all four fields are
   * optional.
   */
  object Saved_by : Adapter<GetSavedSearchesQuery.Saved_by> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GetSavedSearchesQuery.Saved_by {
      var _first_name: String? = null
      var _last_name: String? = null
      var _role: CollaboratorRoleType? = null
      var _email: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _first_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _last_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The role enum goes through CollaboratorRoleType_ResponseAdapter, wrapped in nullable()
          // so that a JSON null gives a null role instead of reaching that adapter.
          2 -> _role = CollaboratorRoleType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSavedSearchesQuery.Saved_by(
        first_name = _first_name,
        last_name = _last_name,
        role = _role,
        email = _email
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSavedSearchesQuery.Saved_by,
    ) {
      writer.name("first_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.first_name)
      writer.name("last_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.last_name)
      writer.name("role")
      CollaboratorRoleType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.role)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    }

    val RESPONSE_NAMES: List<String> = listOf("first_name", "last_name", "role", "email")
  }

  /**
   * Adapter for the consumer level, whose only field holds the saved-searches object.
   */
  object Consumer : Adapter<GetSavedSearchesQuery.Consumer> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GetSavedSearchesQuery.Consumer {
      var _saved_searches: GetSavedSearchesQuery.Saved_searches? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the list inside it, the saved_searches object is nullable here. A null or
          // missing field yields a Consumer with saved_searches = null, and the inner
          // mandatory-list check never runs.
          0 -> _saved_searches = Saved_searches.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSavedSearchesQuery.Consumer(
        saved_searches = _saved_searches
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSavedSearchesQuery.Consumer,
    ) {
      writer.name("saved_searches")
      Saved_searches.obj().nullable().toJson(writer, customScalarAdapters, value.saved_searches)
    }

    val RESPONSE_NAMES: List<String> = listOf("saved_searches")
  }

  /**
   * Root adapter for the query's data object. Its single field leads to Consumer and from there to
   * every other adapter in this object.
   */
  object Data : Adapter<GetSavedSearchesQuery.Data> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GetSavedSearchesQuery.Data {
      var _consumer: GetSavedSearchesQuery.Consumer? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If "consumer" is null or absent, reading goes no deeper and Data holds a null
          // consumer.
          0 -> _consumer = Consumer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSavedSearchesQuery.Data(
        consumer = _consumer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSavedSearchesQuery.Data,
    ) {
      writer.name("consumer")
      Consumer.obj().nullable().toJson(writer, customScalarAdapters, value.consumer)
    }

    /**
     * Only one name is listed, so selectName either returns 0 for "consumer" or ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("consumer")
  }
}
