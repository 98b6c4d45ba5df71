/*
 * Converts the JSON response of the rentals schedule tour dates query into the nested data classes
 * of RentalsScheduleTourDatesGetQuery, and back again, with one Apollo Adapter object for each
 * level of nesting. Reading starts at Data and hands the single top-level field to
 * Rentals_schedule_tour_dates_get. That adapter delegates to Rentals_schedule_tour_data, which
 * reads Timezone_info and each Available_date, and each Available_date reads its Available_time
 * entries. Apart from its fixed RESPONSE_NAMES list, no adapter holds state. The obj() wrapper
 * supplies the object boundaries, so fromJson and toJson only handle the fields inside one object.
 */
package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.frontdoor.RentalsScheduleTourDatesGetQuery
import com.belvelix.realtor.type.DateTime
import java.util.Date

object RentalsScheduleTourDatesGetQuery_ResponseAdapter {

    object Data: Adapter<RentalsScheduleTourDatesGetQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsScheduleTourDatesGetQuery.Data {
            // Starts as null and stays null if the key never appears; nullable() also turns a JSON
            // null into null, so both cases give the same result.
            var _rentals_schedule_tour_dates_get: RentalsScheduleTourDatesGetQuery.Rentals_schedule_tour_dates_get? = null
            while (true) {
                // selectName gives the position of the next key within RESPONSE_NAMES, so the
                // order of keys in the JSON does not matter; any other result ends the loop, and a
                // key seen twice overwrites the earlier value.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _rentals_schedule_tour_dates_get = Rentals_schedule_tour_dates_get.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RentalsScheduleTourDatesGetQuery.Data(
            	rentals_schedule_tour_dates_get = _rentals_schedule_tour_dates_get
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RentalsScheduleTourDatesGetQuery.Data) {
            // The key is written even when the value is null, so the output always contains it.
            writer.name("rentals_schedule_tour_dates_get")
            Rentals_schedule_tour_dates_get.obj().nullable().toJson(writer, customScalarAdapters, value.rentals_schedule_tour_dates_get)
        }

        /**
         * The positions in this list are the indices matched by the when branches in fromJson;
         * reordering the list without changing the branches would send fields to the wrong
         * adapter.
         */
        val RESPONSE_NAMES: List<String> = listOf("rentals_schedule_tour_dates_get")
    }

    object Rentals_schedule_tour_dates_get: Adapter<RentalsScheduleTourDatesGetQuery.Rentals_schedule_tour_dates_get> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsScheduleTourDatesGetQuery.Rentals_schedule_tour_dates_get {
            var _property_id: String? = null
            var _rentals_schedule_tour_data: RentalsScheduleTourDatesGetQuery.Rentals_schedule_tour_data? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter is used here rather than NullableStringAdapter, because
                    // property_id is a required field.
                    0 -> _property_id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _rentals_schedule_tour_data = Rentals_schedule_tour_data.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the response lacked property_id, the !! throws a NullPointerException, while
            // rentals_schedule_tour_data may legitimately stay null.
            return RentalsScheduleTourDatesGetQuery.Rentals_schedule_tour_dates_get(
            	property_id = _property_id!!,
            	rentals_schedule_tour_data = _rentals_schedule_tour_data
            )
        }

        /**
         * Writes the keys in RESPONSE_NAMES order; the caller's obj() wrapper adds the enclosing
         * object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RentalsScheduleTourDatesGetQuery.Rentals_schedule_tour_dates_get) {
            writer.name("property_id")
            StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
            writer.name("rentals_schedule_tour_data")
            Rentals_schedule_tour_data.obj().nullable().toJson(writer, customScalarAdapters, value.rentals_schedule_tour_data)
        }

        val RESPONSE_NAMES: List<String> = listOf("property_id", "rentals_schedule_tour_data")
    }

    object Rentals_schedule_tour_data: Adapter<RentalsScheduleTourDatesGetQuery.Rentals_schedule_tour_data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsScheduleTourDatesGetQuery.Rentals_schedule_tour_data {
            var _timezone_info: RentalsScheduleTourDatesGetQuery.Timezone_info? = null
            var _available_dates: List<RentalsScheduleTourDatesGetQuery.Available_date>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing or null timezone_info is allowed and leaves the field null.
                    0 -> _timezone_info = Timezone_info.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Unlike timezone_info, neither the list nor its elements are wrapped in
                    // nullable(), so an absent key fails at the !! below, while an empty array
                    // gives an empty list.
                    1 -> _available_dates = Available_date.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RentalsScheduleTourDatesGetQuery.Rentals_schedule_tour_data(
            	timezone_info = _timezone_info,
            	available_dates = _available_dates!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RentalsScheduleTourDatesGetQuery.Rentals_schedule_tour_data) {
            writer.name("timezone_info")
            Timezone_info.obj().nullable().toJson(writer, customScalarAdapters, value.timezone_info)
            writer.name("available_dates")
            // Each element is written through the Available_date adapter wrapped by obj(), in list
            // order.
            Available_date.obj().list().toJson(writer, customScalarAdapters, value.available_dates)
        }

        val RESPONSE_NAMES: List<String> = listOf("timezone_info", "available_dates")
    }

    object Timezone_info: Adapter<RentalsScheduleTourDatesGetQuery.Timezone_info> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsScheduleTourDatesGetQuery.Timezone_info {
            var _name: String? = null
            var _abbreviation: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Both timezone fields are optional, so an empty object still gives a
                    // Timezone_info whose name and abbreviation are both null.
                    0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _abbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RentalsScheduleTourDatesGetQuery.Timezone_info(
            	name = _name,
            	abbreviation = _abbreviation
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RentalsScheduleTourDatesGetQuery.Timezone_info) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("abbreviation")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
        }

        val RESPONSE_NAMES: List<String> = listOf("name", "abbreviation")
    }

    object Available_date: Adapter<RentalsScheduleTourDatesGetQuery.Available_date> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsScheduleTourDatesGetQuery.Available_date {
            var _available_times: List<RentalsScheduleTourDatesGetQuery.Available_time>? = null
            var _tour_date: Date? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _available_times = Available_time.obj().list().fromJson(reader, customScalarAdapters)
                    // tour_date is decoded by whatever adapter customScalarAdapters holds for the
                    // DateTime custom scalar, and the result is typed as java.util.Date; toJson
                    // uses the same lookup, so both directions rely on that one registration.
                    1 -> _tour_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required. For example, {"available_times": [], "tour_date": X} makes
            // selectName return 0 and then 1, giving an entry with an empty times list, but
            // leaving out either key makes the matching !! throw.
            return RentalsScheduleTourDatesGetQuery.Available_date(
            	available_times = _available_times!!,
            	tour_date = _tour_date!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RentalsScheduleTourDatesGetQuery.Available_date) {
            writer.name("available_times")
            Available_time.obj().list().toJson(writer, customScalarAdapters, value.available_times)
            writer.name("tour_date")
            // The Date is written back through the DateTime adapter, so its JSON form is whatever
            // that adapter produces.
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.tour_date)
        }

        val RESPONSE_NAMES: List<String> = listOf("available_times", "tour_date")
    }

    object Available_time: Adapter<RentalsScheduleTourDatesGetQuery.Available_time> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsScheduleTourDatesGetQuery.Available_time {
            var _start_time: Date? = null
            var _showing_id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Same DateTime lookup as tour_date; each start_time depends on the caller
                    // having registered that scalar.
                    0 -> _start_time = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
                    // showing_id is optional and stays null when the key is absent or explicitly
                    // null.
                    1 -> _showing_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // start_time is the only required field of a time slot, so it alone carries !!.
            return RentalsScheduleTourDatesGetQuery.Available_time(
            	start_time = _start_time!!,
            	showing_id = _showing_id
            )
        }

        /**
         * Fields come out in the same order as RESPONSE_NAMES, start_time then showing_id, with a
         * null showing_id written as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RentalsScheduleTourDatesGetQuery.Available_time) {
            writer.name("start_time")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.start_time)
            writer.name("showing_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.showing_id)
        }

        val RESPONSE_NAMES: List<String> = listOf("start_time", "showing_id")
    }
}
