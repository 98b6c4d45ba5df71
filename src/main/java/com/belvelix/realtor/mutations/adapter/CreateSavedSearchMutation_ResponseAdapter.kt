/*
 * Converts the JSON response of the create-saved-search mutation to and from the nested data
 * classes of CreateSavedSearchMutation, with one adapter object for each level of the response.
 * Data reads the top-level field and passes the nested object to User_saved_search_create. That
 * adapter in turn hands off to User_query (and from there to Search_params), Client_meta and
 * Saved_by through obj(), which opens and closes each nested JSON object around the inner adapter.
 * Every fromJson runs the same loop: match each key against RESPONSE_NAMES, decode that field, and
 * build the result once no known names remain. Every toJson writes each field name and then its
 * value, nulls included.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.CreateSavedSearchMutation
import com.belvelix.realtor.type.CollaboratorRoleType
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.SavedSearchAlertFrequency
import com.belvelix.realtor.type.adapter.CollaboratorRoleType_ResponseAdapter
import com.belvelix.realtor.type.adapter.SavedSearchAlertFrequency_ResponseAdapter
import java.util.Date

object CreateSavedSearchMutation_ResponseAdapter {

    /**
     * Adapter for the root of the response. Its fromJson expects the reader to be inside the
     * response data object already, and its toJson writes only the field, so the caller opens and
     * closes the enclosing object.
     */
    object Data : Adapter<CreateSavedSearchMutation.Data> {
        /**
         * The position of each name in this list is the number matched in fromJson's when, so
         * reordering or inserting a name means renumbering the branches.
         */
        val RESPONSE_NAMES = listOf("user_saved_search_create")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateSavedSearchMutation.Data {
            var _user_saved_search_create: CreateSavedSearchMutation.User_saved_search_create? = null
            // selectName returns the index of the current key in RESPONSE_NAMES and skips keys not
            // in the list. At the end of the object it returns -1, which lands in else and ends
            // the loop. A key missing from the JSON leaves its field null, and a repeated key
            // overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null into null without entering the object;
                    // otherwise obj() wraps User_saved_search_create.fromJson in the begin and end
                    // of the nested object.
                    0 -> _user_saved_search_create = User_saved_search_create.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreateSavedSearchMutation.Data(_user_saved_search_create)
        }

        
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateSavedSearchMutation.Data
        ) {
            writer.name("user_saved_search_create")
            // A null user_saved_search_create is written as JSON null rather than left out, so the
            // key is always present in the output.
            User_saved_search_create.obj().nullable().toJson(writer, customScalarAdapters, value.user_saved_search_create)
        }
        
    }

    object User_saved_search_create : Adapter<CreateSavedSearchMutation.User_saved_search_create> {
        /**
         * Eleven names, matched to branches 0 through 10 below; the constructor call at the end of
         * fromJson takes the fields in this same order.
         */
        val RESPONSE_NAMES = listOf("id", "search_title", "user_query", "alert_frequency", "note", "resource_type", "enable_push_notifications", "created_date", "updated_date", "client_meta", "saved_by")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateSavedSearchMutation.User_saved_search_create {
            var _id: String? = null
            var _search_title: String? = null
            var _user_query: CreateSavedSearchMutation.User_query? = null
            var _alert_frequency: SavedSearchAlertFrequency? = null
            var _note: String? = null
            var _resource_type: String? = null
            var _enable_push_notifications: Boolean? = null
            var _created_date: Date? = null
            var _updated_date: Date? = null
            var _client_meta: CreateSavedSearchMutation.Client_meta? = null
            var _saved_by: List<CreateSavedSearchMutation.Saved_by?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _search_title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _user_query = User_query.obj().nullable().fromJson(reader, customScalarAdapters)
                    // alert_frequency is decoded into the SavedSearchAlertFrequency enum by its
                    // own adapter, and nullable() lets a JSON null through as null.
                    3 -> _alert_frequency = SavedSearchAlertFrequency_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> _note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _resource_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _enable_push_notifications = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // created_date and updated_date are DateTime custom scalars. The Date adapter
                    // is looked up in customScalarAdapters on each read, so the accepted format
                    // depends on the adapter registered there for DateTime.
                    7 -> _created_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    8 -> _updated_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    9 -> _client_meta = Client_meta.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Two nullable layers: the outer one lets saved_by itself be null, and the
                    // inner one lets single entries be null. For example, [null, {…}] becomes a
                    // two-element list whose first element is null.
                    10 -> _saved_by = Saved_by.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Positional arguments must follow the order of the data class constructor; any field
            // may be null here, including ones the response never sent.
            return CreateSavedSearchMutation.User_saved_search_create(_id, _search_title, _user_query, _alert_frequency, _note, _resource_type, _enable_push_notifications, _created_date, _updated_date, _client_meta, _saved_by)
        }

        
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateSavedSearchMutation.User_saved_search_create
        ) {
            // Fields are written in RESPONSE_NAMES order, each name before its value, using the
            // same value adapters as fromJson so that this output can be read back by fromJson.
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
            // Uses the same registered DateTime adapter as fromJson, so the JSON form of the Date
            // is whatever that adapter writes.
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.created_date)
            writer.name("updated_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.updated_date)
            writer.name("client_meta")
            Client_meta.obj().nullable().toJson(writer, customScalarAdapters, value.client_meta)
            writer.name("saved_by")
            // Mirrors the read side: a null list is written as null, and null entries inside the
            // list are written as null elements.
            Saved_by.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.saved_by)
        }
        
    }

    /**
     * Reads the user_query object, which keeps search_query as an untyped value and decodes
     * search_params field by field.
     */
    object User_query : Adapter<CreateSavedSearchMutation.User_query> {
        val RESPONSE_NAMES = listOf("search_query", "search_params")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateSavedSearchMutation.User_query {
            var _search_query: Any? = null
            var _search_params: CreateSavedSearchMutation.Search_params? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableAnyAdapter reads whatever JSON value is present into maps, lists and
                    // primitives, so the shape of search_query is not checked here.
                    0 -> _search_query = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _search_params = Search_params.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreateSavedSearchMutation.User_query(_search_query, _search_params)
        }

        
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateSavedSearchMutation.User_query
        ) {
            writer.name("search_query")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.search_query)
            writer.name("search_params")
            Search_params.obj().nullable().toJson(writer, customScalarAdapters, value.search_params)
        }
        
    }

    /**
     * Names map to branches 0 to 6. All values are strings except county_needed_for_unique, a
     * Boolean, and draw_boundary, an untyped value.
     */
    object Search_params : Adapter<CreateSavedSearchMutation.Search_params> {
        val RESPONSE_NAMES = listOf("slug_id", "city_slug_id", "city", "state_code", "area_type", "county_needed_for_unique", "draw_boundary")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateSavedSearchMutation.Search_params {
            var _slug_id: String? = null
            var _city_slug_id: String? = null
            var _city: String? = null
            var _state_code: String? = null
            var _area_type: String? = null
            var _county_needed_for_unique: Boolean? = null
            var _draw_boundary: Any? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _slug_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _city_slug_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _state_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _area_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _county_needed_for_unique = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // draw_boundary is read as an untyped JSON value in the same way as
                    // search_query.
                    6 -> _draw_boundary = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreateSavedSearchMutation.Search_params(_slug_id, _city_slug_id, _city, _state_code, _area_type, _county_needed_for_unique, _draw_boundary)
        }

        
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateSavedSearchMutation.Search_params
        ) {
            writer.name("slug_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug_id)
            writer.name("city_slug_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.city_slug_id)
            writer.name("city")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
            writer.name("state_code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_code)
            writer.name("area_type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.area_type)
            writer.name("county_needed_for_unique")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.county_needed_for_unique)
            writer.name("draw_boundary")
            // Written back through NullableAnyAdapter, which serialises the maps, lists and
            // primitives produced on read.
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.draw_boundary)
        }
        
    }

    /**
     * Two string fields, each left null when absent from the response.
     */
    object Client_meta : Adapter<CreateSavedSearchMutation.Client_meta> {
        val RESPONSE_NAMES = listOf("client_id", "sort")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateSavedSearchMutation.Client_meta {
            var _client_id: String? = null
            var _sort: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _client_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _sort = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreateSavedSearchMutation.Client_meta(_client_id, _sort)
        }

        
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateSavedSearchMutation.Client_meta
        ) {
            writer.name("client_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.client_id)
            writer.name("sort")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.sort)
        }
        
    }

    /**
     * One entry of the saved_by list; role is decoded into CollaboratorRoleType by its adapter,
     * and the other three fields are strings.
     */
    object Saved_by : Adapter<CreateSavedSearchMutation.Saved_by> {
        val RESPONSE_NAMES = listOf("first_name", "last_name", "role", "email")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateSavedSearchMutation.Saved_by {
            var _first_name: String? = null
            var _last_name: String? = null
            var _role: CollaboratorRoleType? = null
            var _email: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _first_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _last_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // A JSON null role passes through nullable() as null instead of reaching the
                    // enum adapter.
                    2 -> _role = CollaboratorRoleType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    3 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreateSavedSearchMutation.Saved_by(_first_name, _last_name, _role, _email)
        }

        
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateSavedSearchMutation.Saved_by
        ) {
            writer.name("first_name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.first_name)
            writer.name("last_name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.last_name)
            writer.name("role")
            // Uses the same enum adapter as fromJson, wrapped in nullable() so a null role is
            // written as JSON null.
            CollaboratorRoleType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.role)
            writer.name("email")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
        }
        
    }
}
