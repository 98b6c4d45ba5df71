package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.type.DateTime
import java.util.Date

// Response adapters for the nested listing-detail types (open house, pet policy, phones and photos).
object GetListingDetailQuery_ResponseAdapter {
    /**
     * Open_house holds two DateTime custom scalars, so it needs the registered scalar adapters as
     * well as the built-in nullable ones.
     */
    object Open_house : Adapter<GetListingDetailQuery.Open_house> {
        /**
         * This reads only the object's fields. The opening and closing braces are not consumed
         * here, so the caller must position the reader inside the object and close it afterwards.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Open_house {
            var _start_date: Date? = null
            var _end_date: Date? = null
            var _time_zone: String? = null
            var _methods: List<String?>? = null
            // Each pass handles one name. If the same key arrives twice, the later value
            // overwrites the earlier one.
            while (true) {
                // selectName returns a position in RESPONSE_NAMES, so the order of that list must
                // match the when branches. For example, index 2 means "time_zone". Any other
                // result ends the loop, and fields never seen stay null.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Date values come from whatever adapter is registered for DateTime in
                    // customScalarAdapters. The lookup only works when such a mapping to Date is
                    // present.
                    0 -> _start_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    1 -> _end_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    2 -> _time_zone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Both the list and each of its elements may be null. A JSON null gives a null
                    // list, and [null, "x"] gives a two-element list whose first entry is null.
                    3 -> _methods = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every field is nullable, so an empty object {} still yields an Open_house with all
            // four values null.
            return GetListingDetailQuery.Open_house(_start_date, _end_date, _time_zone, _methods)
        }

        /**
         * As with reading, no object braces are written here. Fields are emitted in RESPONSE_NAMES
         * order, and null values are written explicitly rather than omitted.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Open_house) {
            writer.name("start_date")
            // This must be the same DateTime adapter used in fromJson, or a written date will not
            // read back to an equal Date.
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.start_date)
            writer.name("end_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.end_date)
            writer.name("time_zone")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.time_zone)
            writer.name("methods")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.methods)
        }

        /**
         * Changing the order of this list changes which when branch each name maps to in fromJson.
         */
        val RESPONSE_NAMES = listOf("start_date", "end_date", "time_zone", "methods")
    }
    /**
     * cats and dogs are three-valued: true, false, or null when the response has no value.
     */
    object Pet_policy : Adapter<GetListingDetailQuery.Pet_policy> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Pet_policy {
            var _cats: Boolean? = null
            var _dogs: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _cats = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _dogs = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Pet_policy(_cats, _dogs)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Pet_policy) {
            writer.name("cats")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.cats)
            writer.name("dogs")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.dogs)
        }

        val RESPONSE_NAMES = listOf("cats", "dogs")
    }
    /**
     * Phone, Phone1, Phone2, Phone3 and Phone4 are separate adapters because each builds a
     * distinct GetListingDetailQuery type. Each also reads a different set of names.
     */
    object Phone : Adapter<GetListingDetailQuery.Phone> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Phone {
            var _number: String? = null
            var _type: String? = null
            var _ext: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _ext = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Phone(_number, _type, _ext)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Phone) {
            writer.name("number")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("ext")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.ext)
        }

        val RESPONSE_NAMES = listOf("number", "type", "ext")
    }
    /**
     * Phone1 reads only number and type. An "ext" key in the response matches no index and does
     * not fill any field.
     */
    object Phone1 : Adapter<GetListingDetailQuery.Phone1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Phone1 {
            var _number: String? = null
            var _type: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Phone1(_number, _type)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Phone1) {
            writer.name("number")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        }

        val RESPONSE_NAMES = listOf("number", "type")
    }
    /**
     * Phone2 reads "category" where the other phone adapters read "type". Index 1 here maps to
     * category.
     */
    object Phone2 : Adapter<GetListingDetailQuery.Phone2> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Phone2 {
            var _number: String? = null
            var _category: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Phone2(_number, _category)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Phone2) {
            writer.name("number")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("category")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
        }

        val RESPONSE_NAMES = listOf("number", "category")
    }
    /**
     * Phone3 adds two nullable booleans after the three strings. Indices 3 and 4 must stay
     * booleans, because NullableBooleanAdapter is used to read them.
     */
    object Phone3 : Adapter<GetListingDetailQuery.Phone3> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Phone3 {
            var _number: String? = null
            var _type: String? = null
            var _ext: String? = null
            var _trackable: Boolean? = null
            var _primary: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _ext = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _trackable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _primary = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Phone3(_number, _type, _ext, _trackable, _primary)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Phone3) {
            writer.name("number")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("ext")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.ext)
            writer.name("trackable")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.trackable)
            writer.name("primary")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.primary)
        }

        val RESPONSE_NAMES = listOf("number", "type", "ext", "trackable", "primary")
    }
    /**
     * Phone4 has the same five fields, in the same order, as Phone3, but it builds
     * GetListingDetailQuery.Phone4. The two adapters are not interchangeable.
     */
    object Phone4 : Adapter<GetListingDetailQuery.Phone4> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Phone4 {
            var _number: String? = null
            var _type: String? = null
            var _ext: String? = null
            var _trackable: Boolean? = null
            var _primary: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _ext = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _trackable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _primary = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Phone4(_number, _type, _ext, _trackable, _primary)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Phone4) {
            writer.name("number")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("ext")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.ext)
            writer.name("trackable")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.trackable)
            writer.name("primary")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.primary)
        }

        val RESPONSE_NAMES = listOf("number", "type", "ext", "trackable", "primary")
    }
    /**
     * Each Photo adapter reads a single nullable href. An object without "href" produces a Photo
     * whose href is null.
     */
    object Photo : Adapter<GetListingDetailQuery.Photo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Photo {
            var _href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Photo(_href)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Photo) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }

        val RESPONSE_NAMES = listOf("href")
    }
    /**
     * Photo1 has the same shape as Photo but returns its own type.
     */
    object Photo1 : Adapter<GetListingDetailQuery.Photo1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Photo1 {
            var _href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Photo1(_href)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Photo1) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }

        val RESPONSE_NAMES = listOf("href")
    }
    /**
     * Photo2 has the same shape as Photo but returns its own type.
     */
    object Photo2 : Adapter<GetListingDetailQuery.Photo2> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Photo2 {
            var _href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Photo2(_href)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Photo2) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }

        val RESPONSE_NAMES = listOf("href")
    }
    /**
     * Photo3 has the same shape as Photo but returns its own type.
     */
    object Photo3 : Adapter<GetListingDetailQuery.Photo3> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Photo3 {
            var _href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Photo3(_href)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Photo3) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }

        val RESPONSE_NAMES = listOf("href")
    }
}
