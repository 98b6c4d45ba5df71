/*
 * Converts the JSON response of SavedSearchExistsQuery to and from its Kotlin model classes, with
 * one nested adapter object per selection level: Data holds consumer, Consumer holds
 * saved_search_exists, and that holds a list of Saved_search plus total. Each Saved_search in turn
 * holds a User_query (with its Search_params) and a Client_meta. Reading goes down through these
 * levels: each fromJson picks fields by their position in its RESPONSE_NAMES and passes nested
 * objects to the next adapter, wrapped by obj(false) and then nullable() or list(). Once its loop
 * ends, fromJson builds the model. Writing mirrors this, emitting every field name in
 * RESPONSE_NAMES order through the same wrapped adapters. The adapters keep no state of their own;
 * date fields depend on the DateTime adapter held in the CustomScalarAdapters passed into every
 * call.
 */
package com.belvelix.realtor.mutations.adapter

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
import com.belvelix.realtor.mutations.SavedSearchExistsQuery
import com.belvelix.realtor.type.SavedSearchAlertFrequency
import com.belvelix.realtor.type.adapter.SavedSearchAlertFrequency_ResponseAdapter
import java.util.Date

/**
 * The adapters are grouped as nested objects so that each level can refer to the next by its
 * simple name, as Data does with Consumer.
 */
object SavedSearchExistsQuery_ResponseAdapter {

    // Data
    object Data : Adapter<SavedSearchExistsQuery.Data> {
        /**
         * This is the only key the Data level reads; its position 0 is the branch taken in
         * fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("consumer")

        /**
         * The reader must already be inside the object, because this method opens and closes no
         * braces itself.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchExistsQuery.Data {
            // This stays null when the response has no consumer key or sends JSON null, and Data
            // is then built with consumer = null.
            var _consumer: SavedSearchExistsQuery.Consumer? = null

            // selectName yields the index of the next wanted key in RESPONSE_NAMES; any other
            // result ends the loop, and the fields read so far are used.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(false) opens and closes the nested JSON object around Consumer.fromJson
                    // without buffering it first, and nullable() turns a JSON null into Kotlin
                    // null instead of failing.
                    0 -> _consumer = Consumer.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return SavedSearchExistsQuery.Data(consumer = _consumer)
        }

        /**
         * This writes only the name/value pair; as in fromJson, the surrounding object braces come
         * from the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedSearchExistsQuery.Data) {
            writer.name("consumer")
            // It must use the same wrapper chain as fromJson so that a written document reads back
            // into an equal Data; a null consumer is written as JSON null.
            Consumer.obj(false).nullable().toJson(writer, customScalarAdapters, value.consumer)
        }
    }

    // Consumer
    object Consumer : Adapter<SavedSearchExistsQuery.Consumer> {
        val RESPONSE_NAMES: List<String> = listOf("saved_search_exists")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchExistsQuery.Consumer {
            var _saved_search_exists: SavedSearchExistsQuery.Saved_search_exists? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The same pattern applies one level down: a missing or null
                    // saved_search_exists leaves the Consumer field null.
                    0 -> _saved_search_exists = Saved_search_exists.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Fields are passed by position, so any reordering of the Consumer constructor
            // parameters must be matched here.
            return SavedSearchExistsQuery.Consumer(_saved_search_exists)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedSearchExistsQuery.Consumer) {
            writer.name("saved_search_exists")
            Saved_search_exists.obj(false).nullable().toJson(writer, customScalarAdapters, value.saved_search_exists)
        }
    }

    // Saved_search_exists
    object Saved_search_exists : Adapter<SavedSearchExistsQuery.Saved_search_exists> {
        /**
         * Index 0 is saved_searches and index 1 is total; the branches in fromJson depend on this
         * order.
         */
        val RESPONSE_NAMES: List<String> = listOf("saved_searches", "total")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchExistsQuery.Saved_search_exists {
            // Unlike every other object field in this file, saved_searches has no nullable()
            // wrapper, so the list and each of its elements must be present objects.
            var _saved_searches: List<SavedSearchExistsQuery.Saved_search>? = null
            var _total: Int? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads a JSON array and applies Saved_search.obj(false) to each
                    // element in turn, so an array of two objects gives a List of two Saved_search
                    // values in array order.
                    0 -> _saved_searches = Saved_search.obj(false).list().fromJson(reader, customScalarAdapters)
                    1 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // If the response never supplied saved_searches, !! throws NullPointerException here
            // rather than returning an empty list; total may still be null.
            return SavedSearchExistsQuery.Saved_search_exists(_saved_searches!!, _total)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedSearchExistsQuery.Saved_search_exists) {
            writer.name("saved_searches")
            // The list is written as a JSON array with one object per element, so an empty list
            // becomes [].
            Saved_search.obj(false).list().toJson(writer, customScalarAdapters, value.saved_searches)

            writer.name("total")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)

        }
    }

    // Saved_search
    object Saved_search : Adapter<SavedSearchExistsQuery.Saved_search> {
        /**
         * There are ten keys, indexed 0 to 9 in the same order as the when branches and the
         * constructor call below.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "search_title", "user_query", "alert_frequency", "note", "resource_type", "enable_push_notifications", "created_date", "updated_date", "client_meta")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchExistsQuery.Saved_search {
            var _id: String? = null
            var _search_title: String? = null
            var _user_query: SavedSearchExistsQuery.User_query? = null
            var _alert_frequency: SavedSearchAlertFrequency? = null
            var _note: String? = null
            var _resource_type: String? = null
            var _enable_push_notifications: Boolean? = null
            var _created_date: Date? = null
            var _updated_date: Date? = null
            var _client_meta: SavedSearchExistsQuery.Client_meta? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _search_title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The nested user_query object is read by the User_query adapter and is null
                    // when absent or sent as JSON null.
                    2 -> _user_query = User_query.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    // The enum field is delegated to SavedSearchAlertFrequency_ResponseAdapter;
                    // nullable() handles only JSON null, and how an unlisted value is treated is
                    // up to that adapter.
                    3 -> _alert_frequency = SavedSearchAlertFrequency_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> _note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _resource_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _enable_push_notifications = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // DateTime is a custom scalar, so the Date adapter is looked up in
                    // customScalarAdapters on each call; the accepted format is whatever that
                    // registered adapter parses.
                    7 -> _created_date = customScalarAdapters.responseAdapterFor<Date>(com.belvelix.realtor.type.DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    // updated_date goes through the same lookup, so both date fields always share
                    // one format.
                    8 -> _updated_date = customScalarAdapters.responseAdapterFor<Date>(com.belvelix.realtor.type.DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    9 -> _client_meta = Client_meta.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The values are passed by position, so all ten must stay in the order of the
            // Saved_search constructor parameters.
            return SavedSearchExistsQuery.Saved_search(_id, _search_title, _user_query, _alert_frequency, _note, _resource_type, _enable_push_notifications, _created_date, _updated_date, _client_meta)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedSearchExistsQuery.Saved_search) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("search_title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.search_title)

            writer.name("user_query")
            User_query.obj(false).nullable().toJson(writer, customScalarAdapters, value.user_query)

            writer.name("alert_frequency")
            SavedSearchAlertFrequency_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.alert_frequency)

            writer.name("note")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)

            writer.name("resource_type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.resource_type)

            writer.name("enable_push_notifications")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enable_push_notifications)

            writer.name("created_date")
            // This uses the same registered DateTime adapter as fromJson, so a written date reads
            // back only through that adapter's format.
            customScalarAdapters.responseAdapterFor<Date>(com.belvelix.realtor.type.DateTime.type).nullable().toJson(writer, customScalarAdapters, value.created_date)

            writer.name("updated_date")
            customScalarAdapters.responseAdapterFor<Date>(com.belvelix.realtor.type.DateTime.type).nullable().toJson(writer, customScalarAdapters, value.updated_date)

            writer.name("client_meta")
            Client_meta.obj(false).nullable().toJson(writer, customScalarAdapters, value.client_meta)
        }
    }

    // User_query
    object User_query : Adapter<SavedSearchExistsQuery.User_query> {
        /**
         * Index 0 is search_query and index 1 is search_params.
         */
        val RESPONSE_NAMES: List<String> = listOf("search_query", "search_params")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchExistsQuery.User_query {
            // search_query holds arbitrary JSON: NullableAnyAdapter returns whatever shape was
            // sent, such as maps, lists or plain values, with no typed model.
            var _search_query: Any? = null
            var _search_params: SavedSearchExistsQuery.Search_params? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _search_query = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // search_params is the one typed child of User_query and goes through the
                    // Search_params adapter below.
                    1 -> _search_params = Search_params.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return SavedSearchExistsQuery.User_query(_search_query, _search_params)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedSearchExistsQuery.User_query) {
            writer.name("search_query")
            // On writing, the untyped value is emitted back as the JSON it was read from, whether
            // a map, list or plain value.
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.search_query)

            writer.name("search_params")
            Search_params.obj(false).nullable().toJson(writer, customScalarAdapters, value.search_params)
        }
    }

    // Search_params
    object Search_params : Adapter<SavedSearchExistsQuery.Search_params> {
        /**
         * There are eleven keys, indexed 0 to 10 in the order of the when branches below;
         * appending a key needs a new branch with the next index.
         */
        val RESPONSE_NAMES: List<String> = listOf("slug_id", "city_slug_id", "days_on_market", "city", "state_code", "area_type", "county_needed_for_unique", "open_house", "age_min", "age_max", "draw_boundary")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchExistsQuery.Search_params {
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
            // Like search_query, draw_boundary is kept as untyped JSON in an Any? value.
            var _draw_boundary: Any? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _slug_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _city_slug_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Each number field such as days_on_market is read as a nullable Int, so a
                    // JSON null gives null rather than 0.
                    2 -> _days_on_market = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _state_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _area_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _county_needed_for_unique = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _open_house = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _age_min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    9 -> _age_max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    10 -> _draw_boundary = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Every field is optional here, so an empty object {} yields a Search_params with all
            // eleven fields null.
            return SavedSearchExistsQuery.Search_params(_slug_id, _city_slug_id, _days_on_market, _city, _state_code, _area_type, _county_needed_for_unique, _open_house, _age_min, _age_max, _draw_boundary)
        }

        /**
         * The fields are written in RESPONSE_NAMES order, whatever order the server originally
         * sent them in.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedSearchExistsQuery.Search_params) {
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
            // draw_boundary is the last field written; the closing brace comes from the obj
            // wrapper used in User_query.
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.draw_boundary)
        }
    }

    // Client_meta
    object Client_meta : Adapter<SavedSearchExistsQuery.Client_meta> {
        /**
         * Index 0 is client_id and index 1 is sort.
         */
        val RESPONSE_NAMES: List<String> = listOf("client_id", "sort")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchExistsQuery.Client_meta {
            var _client_id: String? = null
            var _sort: String? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _client_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _sort = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Either field may be null; for example, {"sort":"price"} gives Client_meta(null,
            // "price").
            return SavedSearchExistsQuery.Client_meta(_client_id, _sort)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedSearchExistsQuery.Client_meta) {
            writer.name("client_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.client_id)

            writer.name("sort")
            // This is the last field written; the closing brace is added by the
            // Client_meta.obj(false) wrapper in Saved_search that called toJson.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.sort)
        }
    }
}
