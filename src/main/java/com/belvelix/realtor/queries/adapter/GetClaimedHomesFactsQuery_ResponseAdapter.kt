/*
 * Converts the JSON response of a claimed-homes facts query to and from Kotlin objects, with one
 * adapter object per nested response type. Each fromJson loops over the field names of one JSON
 * object and matches them against its RESPONSE_NAMES list. It hands each value to a scalar adapter
 * or to a nested adapter wrapped in obj(), list() and nullable(). Each toJson writes the same keys
 * back in a fixed order. Data leads to Home, which fans out to Photo, Location (then Address),
 * Description and Estimates (then Current_value, then Source). The adapters keep no state beyond
 * their constant name lists.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetClaimedHomesFactsQuery
import com.belvelix.realtor.type.DateTime
import java.util.Date

/**
 * The enclosing object only groups the adapters. Each nested adapter is a stateless singleton, so
 * the same instance can be reused for every response and on any thread.
 */
object GetClaimedHomesFactsQuery_ResponseAdapter {
    /**
     * Adapter for the top-level data object. Its fromJson calls selectName at once, so the reader
     * must already be inside that object, with the braces handled by whoever calls it.
     */
    object Data : Adapter<GetClaimedHomesFactsQuery.Data> {
        /**
         * A name's position in this list is the index selectName returns, so the list must stay in
         * step with the when branches below.
         */
        val RESPONSE_NAMES: List<String> = listOf("home")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetClaimedHomesFactsQuery.Data {
            // Starts as null, so a response without a home key still yields a Data whose home is
            // null.
            var home: GetClaimedHomesFactsQuery.Home? = null
            // Key order in the JSON does not matter. Each pass reads one matched name and its
            // value, and the else branch ends the loop once selectName yields no index from the
            // list.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens and closes the nested JSON object around Home.fromJson.
                    // nullable() turns a JSON null into a Kotlin null without calling Home at all.
                    0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetClaimedHomesFactsQuery.Data(
                home = home
            )
        }

        /**
         * Writes only the name and its value. As in fromJson, the braces of the surrounding object
         * are left to the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetClaimedHomesFactsQuery.Data) {
            writer.name("home")
            // A null home is written as a JSON null rather than left out, so the key is always
            // present in the output.
            Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
        }
    }

    /**
     * Adapter for one home record. property_id is the only field it requires to be present and
     * non-null.
     */
    object Home : Adapter<GetClaimedHomesFactsQuery.Home> {
        /**
         * Index 0 is property_id and index 7 is estimates. Adding a field means appending its name
         * here and adding a matching when branch, a local and a constructor argument.
         */
        val RESPONSE_NAMES: List<String> = listOf("property_id", "price_per_sqft", "status", "last_sold_date", "photos", "location", "description", "estimates")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetClaimedHomesFactsQuery.Home {
            var property_id: String? = null
            var price_per_sqft: Double? = null
            var status: String? = null
            var last_sold_date: Date? = null
            var photos: List<GetClaimedHomesFactsQuery.Photo>? = null
            var location: GetClaimedHomesFactsQuery.Location? = null
            var description: GetClaimedHomesFactsQuery.Description? = null
            var estimates: GetClaimedHomesFactsQuery.Estimates? = null
            // For example, with {"status":"sold","property_id":"p1"}, selectName returns 2 and
            // then 0, and then leaves the list, so status is set first and property_id second
            // before the loop breaks. Keys that never appear leave their locals at null, and a
            // repeated key overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Unlike the other fields, this uses the non-null StringAdapter, so the id is
                    // read as a plain string with no null wrapper.
                    0 -> property_id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> price_per_sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The DateTime scalar is read through whatever adapter customScalarAdapters
                    // holds for DateTime.type, and that adapter decides how the JSON value becomes
                    // a Date. nullable() passes a JSON null through as null.
                    3 -> last_sold_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    // list() reads a JSON array of photo objects. The outer nullable() covers the
                    // whole array, so photos is null when the key holds null or is absent.
                    4 -> photos = Photo.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    5 -> location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
                    6 -> description = Description.obj().nullable().fromJson(reader, customScalarAdapters)
                    7 -> estimates = Estimates.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If property_id never appeared, its local is still null and the !! throws a
            // NullPointerException here, after the whole object has already been consumed from the
            // reader.
            return GetClaimedHomesFactsQuery.Home(
                property_id = property_id!!,
                price_per_sqft = price_per_sqft,
                status = status,
                last_sold_date = last_sold_date,
                photos = photos,
                location = location,
                description = description,
                estimates = estimates
            )
        }

        /**
         * All eight keys are written, nulls included, in the same order as RESPONSE_NAMES. A Home
         * read by fromJson and written back therefore has every key even if the input lacked some.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetClaimedHomesFactsQuery.Home) {
            writer.name("property_id")
            StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
            writer.name("price_per_sqft")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price_per_sqft)
            writer.name("status")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("last_sold_date")
            // Uses the same registered DateTime adapter as fromJson, so the Date is written in
            // whatever form that adapter produces.
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.last_sold_date)
            writer.name("photos")
            // The array as a whole may be written as null. Each element goes through its own
            // nullable wrapper before Photo.toJson writes its href.
            Photo.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.photos)
            writer.name("location")
            Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
            writer.name("description")
            Description.obj().nullable().toJson(writer, customScalarAdapters, value.description)
            writer.name("estimates")
            Estimates.obj().nullable().toJson(writer, customScalarAdapters, value.estimates)
        }
    }

    /**
     * Adapter for one photo entry, which holds a single optional link string.
     */
    object Photo : Adapter<GetClaimedHomesFactsQuery.Photo> {
        val RESPONSE_NAMES: List<String> = listOf("href")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetClaimedHomesFactsQuery.Photo {
            var href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing href and a JSON null href both end as null, so callers cannot tell
                    // the two apart.
                    0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetClaimedHomesFactsQuery.Photo(
                href = href
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetClaimedHomesFactsQuery.Photo) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }
    }

    /**
     * Location only wraps Address, which adds one level of nesting between a home and its street
     * fields.
     */
    object Location : Adapter<GetClaimedHomesFactsQuery.Location> {
        val RESPONSE_NAMES: List<String> = listOf("address")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetClaimedHomesFactsQuery.Location {
            var address: GetClaimedHomesFactsQuery.Address? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The address is a nested object, so it goes through obj() for its braces and
                    // nullable() for a JSON null.
                    0 -> address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetClaimedHomesFactsQuery.Location(
                address = address
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetClaimedHomesFactsQuery.Location) {
            writer.name("address")
            Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
        }
    }

    /**
     * Every Address field is a nullable string and none is required. An empty JSON object
     * therefore yields an Address with four nulls.
     */
    object Address : Adapter<GetClaimedHomesFactsQuery.Address> {
        val RESPONSE_NAMES: List<String> = listOf("line", "city", "state_code", "postal_code")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetClaimedHomesFactsQuery.Address {
            var line: String? = null
            var city: String? = null
            var state_code: String? = null
            var postal_code: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Indices 0 to 3 follow the list order: line, city, state_code, postal_code.
                    0 -> line = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> state_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> postal_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetClaimedHomesFactsQuery.Address(
                line = line,
                city = city,
                state_code = state_code,
                postal_code = postal_code
            )
        }

        /**
         * Keys are written in list order, with null values written out explicitly.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetClaimedHomesFactsQuery.Address) {
            writer.name("line")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.line)
            writer.name("city")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
            writer.name("state_code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_code)
            writer.name("postal_code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.postal_code)
        }
    }

    object Description : Adapter<GetClaimedHomesFactsQuery.Description> {
        /**
         * Eighteen names with indices 0 to 17. The when branches below follow this order exactly:
         * for example, index 10 is sqft and index 14 is type.
         */
        val RESPONSE_NAMES: List<String> = listOf("baths", "baths_min", "baths_max", "baths_full", "baths_half", "baths_3qtr", "baths_consolidated", "beds", "beds_min", "beds_max", "sqft", "lot_sqft", "sqft_min", "sqft_max", "type", "year_built", "garage", "garage_type")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetClaimedHomesFactsQuery.Description {
            // baths, its min and max, and the four area fields are Double, so fractional values
            // such as 2.5 are kept. The per-kind bath counts, bed counts, year_built and garage
            // are Int.
            var baths: Double? = null
            var baths_min: Double? = null
            var baths_max: Double? = null
            var baths_full: Int? = null
            var baths_half: Int? = null
            var baths_3qtr: Int? = null
            var baths_consolidated: String? = null
            var beds: Int? = null
            var beds_min: Int? = null
            var beds_max: Int? = null
            var sqft: Double? = null
            var lot_sqft: Double? = null
            var sqft_min: Double? = null
            var sqft_max: Double? = null
            var type: String? = null
            var year_built: Int? = null
            var garage: Int? = null
            var garage_type: String? = null
            while (true) {
                // Each branch uses the Int, Double or String reader that matches its local's type.
                // Swapping two names in the list without swapping their branches would put those
                // values into the wrong fields.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> baths = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    1 -> baths_min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> baths_max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    3 -> baths_full = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> baths_half = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> baths_3qtr = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    6 -> baths_consolidated = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> beds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    8 -> beds_min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    9 -> beds_max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    10 -> sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    11 -> lot_sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    12 -> sqft_min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    13 -> sqft_max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    14 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    15 -> year_built = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    16 -> garage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    17 -> garage_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Keys that never matched stay null, so a sparse description produces an object with
            // mostly null fields rather than an error.
            return GetClaimedHomesFactsQuery.Description(
                baths = baths,
                baths_min = baths_min,
                baths_max = baths_max,
                baths_full = baths_full,
                baths_half = baths_half,
                baths_3qtr = baths_3qtr,
                baths_consolidated = baths_consolidated,
                beds = beds,
                beds_min = beds_min,
                beds_max = beds_max,
                sqft = sqft,
                lot_sqft = lot_sqft,
                sqft_min = sqft_min,
                sqft_max = sqft_max,
                type = type,
                year_built = year_built,
                garage = garage,
                garage_type = garage_type
            )
        }

        /**
         * Output order matches RESPONSE_NAMES, and all 18 keys are written even when their values
         * are null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetClaimedHomesFactsQuery.Description) {
            writer.name("baths")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths)
            writer.name("baths_min")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths_min)
            writer.name("baths_max")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths_max)
            writer.name("baths_full")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_full)
            writer.name("baths_half")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_half)
            writer.name("baths_3qtr")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_3qtr)
            writer.name("baths_consolidated")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.baths_consolidated)
            writer.name("beds")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds)
            writer.name("beds_min")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds_min)
            writer.name("beds_max")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds_max)
            writer.name("sqft")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft)
            writer.name("lot_sqft")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lot_sqft)
            writer.name("sqft_min")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft_min)
            writer.name("sqft_max")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft_max)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("year_built")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.year_built)
            writer.name("garage")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.garage)
            writer.name("garage_type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.garage_type)
        }
    }

    /**
     * Adapter for the estimates object, whose only field is a list of Current_value entries.
     */
    object Estimates : Adapter<GetClaimedHomesFactsQuery.Estimates> {
        val RESPONSE_NAMES: List<String> = listOf("current_values")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetClaimedHomesFactsQuery.Estimates {
            var current_values: List<GetClaimedHomesFactsQuery.Current_value>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // As with photos, nullable() applies to the whole array, and each element is
                    // read as an object through Current_value.
                    0 -> current_values = Current_value.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetClaimedHomesFactsQuery.Estimates(
                current_values = current_values
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetClaimedHomesFactsQuery.Estimates) {
            writer.name("current_values")
            // A null list is written as a JSON null. Otherwise each entry goes through obj() so
            // that its braces surround the three fields.
            Current_value.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.current_values)
        }
    }

    /**
     * Adapter for one estimate entry: an optional source object, an optional integer estimate and
     * an optional flag.
     */
    object Current_value : Adapter<GetClaimedHomesFactsQuery.Current_value> {
        val RESPONSE_NAMES: List<String> = listOf("source", "estimate", "isbest_homevalue")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetClaimedHomesFactsQuery.Current_value {
            var source: GetClaimedHomesFactsQuery.Source? = null
            var estimate: Int? = null
            var isbest_homevalue: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Source is a nested object, so it goes through obj() like the other nested
                    // types, and nullable() accepts a JSON null.
                    0 -> source = Source.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The estimate is read as an Int, so a whole number such as 350000 arrives
                    // unchanged as 350000.
                    1 -> estimate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> isbest_homevalue = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetClaimedHomesFactsQuery.Current_value(
                source = source,
                estimate = estimate,
                isbest_homevalue = isbest_homevalue
            )
        }

        /**
         * Writes source, estimate and isbest_homevalue in that order, with nulls written
         * explicitly.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetClaimedHomesFactsQuery.Current_value) {
            writer.name("source")
            Source.obj().nullable().toJson(writer, customScalarAdapters, value.source)
            writer.name("estimate")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.estimate)
            writer.name("isbest_homevalue")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isbest_homevalue)
        }
    }

    /**
     * Adapter for the source of an estimate. Index 0 is type and index 1 is name, and both are
     * optional strings.
     */
    object Source : Adapter<GetClaimedHomesFactsQuery.Source> {
        val RESPONSE_NAMES: List<String> = listOf("type", "name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetClaimedHomesFactsQuery.Source {
            var type: String? = null
            var name: String? = null
            // The same read loop as the other adapters: unmatched or absent keys leave type and
            // name at null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetClaimedHomesFactsQuery.Source(
                type = type,
                name = name
            )
        }

        /**
         * Both keys are always written, so a Source with two nulls still produces two keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetClaimedHomesFactsQuery.Source) {
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }
}
