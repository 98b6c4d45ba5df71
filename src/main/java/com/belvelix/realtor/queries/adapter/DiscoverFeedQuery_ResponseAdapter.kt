/*
 * Converts the JSON response of DiscoverFeedQuery into its Kotlin model objects and back, with one
 * Adapter object per nested response type. Reading starts at Data, which hands each nested object
 * to the adapter for its type, wrapped in obj() so the object's braces are consumed for it, in
 * nullable() so a JSON null gives null, and in list() for arrays. Each fromJson collects fields by
 * their position in RESPONSE_NAMES until selectName reports the object is finished, then builds
 * the model, and any absent field stays null. The three listing-result adapters read the same
 * object three times: once for their own fields, then once each for the AddressDetails and
 * HomeDescription fragments, so their readers must be rewindable. Each toJson writes the same keys
 * in RESPONSE_NAMES order and relies on the same obj/nullable/list chain for braces and nulls.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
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
import com.belvelix.realtor.fragment.AddressDetails
import com.belvelix.realtor.fragment.AddressDetailsImpl_ResponseAdapter
import com.belvelix.realtor.fragment.HomeDescription
import com.belvelix.realtor.fragment.HomeDescriptionImpl_ResponseAdapter
import com.belvelix.realtor.queries.DiscoverFeedQuery
import com.belvelix.realtor.type.DateTime
import java.util.Date

/**
 * Holds only singleton adapters whose one field each is a fixed RESPONSE_NAMES list, so no state
 * carries from one parse to the next and the same adapter objects serve every call and every
 * nesting level.
 */
object DiscoverFeedQuery_ResponseAdapter {
    /**
     * Reads the four range objects of the criteria block, handing each to its own adapter below
     * through obj().nullable(), so a range sent as JSON null or left out becomes a null property
     * rather than an error.
     */
    object Consumer_criteria: Adapter<DiscoverFeedQuery.Consumer_criteria> {
        /**
         * A name's index in this list is the branch number in fromJson: "baths" is 0 and "sqft" is
         * 3. Reordering or inserting a name means renumbering the when branches to match, or
         * values land in the wrong property.
         */
        val RESPONSE_NAMES: List<String> = listOf("baths", "beds", "list_price", "sqft")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Consumer_criteria {
                var baths: DiscoverFeedQuery.Baths? = null
                var beds: DiscoverFeedQuery.Beds? = null
                var list_price: DiscoverFeedQuery.List_price? = null
                var sqft: DiscoverFeedQuery.Sqft? = null
                // selectName skips any key not in RESPONSE_NAMES and returns -1 once the object
                // has no more keys, which lands in else and returns the model. A key that appears
                // twice overwrites the earlier value, since each branch just reassigns its var.
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> baths = Baths.obj().nullable().fromJson(reader, customScalarAdapters)
                        1 -> beds = Beds.obj().nullable().fromJson(reader, customScalarAdapters)
                        2 -> list_price = List_price.obj().nullable().fromJson(reader, customScalarAdapters)
                        3 -> sqft = Sqft.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.Consumer_criteria(
                                baths = baths,
                                beds = beds,
                                list_price = list_price,
                                sqft = sqft
                            )
                    }
                }
            }

        /**
         * Writes only the members. The enclosing begin and end of the object come from the obj()
         * wrapper of the caller, so this must be called with the writer already inside an open
         * object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Consumer_criteria
        ) {
            // Every key is written even when its value is null, since nullable() emits an explicit
            // JSON null instead of leaving the field out.
            writer.name("baths")
            Baths.obj().nullable().toJson(writer, customScalarAdapters, value.baths)
            writer.name("beds")
            Beds.obj().nullable().toJson(writer, customScalarAdapters, value.beds)
            writer.name("list_price")
            List_price.obj().nullable().toJson(writer, customScalarAdapters, value.list_price)
            writer.name("sqft")
            Sqft.obj().nullable().toJson(writer, customScalarAdapters, value.sqft)
        }
    }

    /**
     * Baths, Beds, List_price and Sqft share one shape: two optional Int bounds read from the keys
     * max and min, and written back in that order.
     */
    object Baths: Adapter<DiscoverFeedQuery.Baths> {
        val RESPONSE_NAMES: List<String> = listOf("max", "min")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Baths {
                // Both bounds start null, so an empty object {} yields Baths(max = null, min =
                // null), and {"min": 1} yields Baths(max = null, min = 1).
                var max: Int? = null
                var min: Int? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // A JSON null here is read as null instead of raising, because the
                        // nullable Int adapter checks for a null token before reading a number.
                        0 -> max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        1 -> min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.Baths(
                                max = max,
                                min = min
                            )
                    }
                }
            }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Baths
        ) {
            writer.name("max")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.max)
            writer.name("min")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.min)
        }
    }

    /**
     * Same max/min reading as Baths. Keys are matched by name, not position, so {"min": 2, "max":
     * 4} and {"max": 4, "min": 2} both give Beds(max = 4, min = 2).
     */
    object Beds: Adapter<DiscoverFeedQuery.Beds> {
        val RESPONSE_NAMES: List<String> = listOf("max", "min")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Beds {
                var max: Int? = null
                var min: Int? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        1 -> min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.Beds(
                                max = max,
                                min = min
                            )
                    }
                }
            }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Beds
        ) {
            writer.name("max")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.max)
            writer.name("min")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.min)
        }
    }

    /**
     * Same two-bound reader as Baths, applied to the price range of the criteria. toJson writes
     * max before min, following RESPONSE_NAMES, whatever order the server used.
     */
    object List_price: Adapter<DiscoverFeedQuery.List_price> {
        val RESPONSE_NAMES: List<String> = listOf("max", "min")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.List_price {
                var max: Int? = null
                var min: Int? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        1 -> min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.List_price(
                                max = max,
                                min = min
                            )
                    }
                }
            }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.List_price
        ) {
            writer.name("max")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.max)
            writer.name("min")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.min)
        }
    }

    /**
     * Same two-bound reader again. For {"min": 900, "max": 1500, "unit": "ft"} the unknown key
     * unit is skipped by selectName and the result is Sqft(max = 1500, min = 900).
     */
    object Sqft: Adapter<DiscoverFeedQuery.Sqft> {
        val RESPONSE_NAMES: List<String> = listOf("max", "min")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Sqft {
                var max: Int? = null
                var min: Int? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        1 -> min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.Sqft(
                                max = max,
                                min = min
                            )
                    }
                }
            }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Sqft
        ) {
            writer.name("max")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.max)
            writer.name("min")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.min)
        }
    }

    /**
     * Reads the three location labels attached to the price-reduced section. All three strings are
     * optional and go back out in city, state, county order.
     */
    object Dominant_zip: Adapter<DiscoverFeedQuery.Dominant_zip> {
        val RESPONSE_NAMES: List<String> = listOf("city", "state", "county")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Dominant_zip {
                // A label missing from the response stays null. No default text is substituted at
                // any point in this adapter.
                var city: String? = null
                var state: String? = null
                var county: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> county = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.Dominant_zip(
                                city = city,
                                state = state,
                                county = county
                            )
                    }
                }
            }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Dominant_zip
        ) {
            writer.name("city")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
            writer.name("state")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
            writer.name("county")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.county)
        }
    }

    /**
     * Single-field wrapper for the photo link of an entry in new_listings. An object with no href
     * key yields Primary_photo(href = null), and a JSON null in place of the whole object is
     * handled by the nullable() wrapper in Result.
     */
    object Primary_photo: Adapter<DiscoverFeedQuery.Primary_photo> {
        val RESPONSE_NAMES: List<String> = listOf("href")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Primary_photo {
                var href: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.Primary_photo(
                                href = href
                            )
                    }
                }
            }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Primary_photo
        ) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }
    }

    /**
     * Adapter for each entry of new_listings.results. Unlike the one-pass adapters, it does not
     * return from inside the loop. It breaks out instead, so that it can rewind and run the two
     * fragment adapters before building the result.
     */
    object Result: Adapter<DiscoverFeedQuery.Result> {
        /**
         * Only these ten keys are read in the first pass. Keys that belong only to the fragments
         * are skipped here by selectName and picked up in the later passes over the same object.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "property_id", "listing_id",
            "status", "href", "list_price", "list_date", "last_update_date", "primary_photo", "last_status_change_date")
        /**
         * Requires a reader that supports rewind(). Callers supply one by wrapping this adapter as
         * obj(true), which buffers the whole element object in memory before this method runs.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Result {
                // __typename and property_id are declared nullable only so the loop can begin
                // before they are seen. The model itself holds them as non-null.
                var __typename: String? = null
                var property_id: String? = null
                var listing_id: String? = null
                var status: String? = null
                var href: String? = null
                var list_price: Double? = null
                var list_date: Date? = null
                var last_update_date: Date? = null
                var primary_photo: DiscoverFeedQuery.Primary_photo? = null
                var last_status_change_date: Date? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // __typename and property_id are read with StringAdapter, unlike the other
                        // strings, and they are the only values forced with !! below. If either
                        // never arrives, the !! throws a NullPointerException, and that happens
                        // only after both fragments have been read.
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> property_id = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> listing_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        3 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        4 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        // This list_price is a Double read through NullableDoubleAdapter, while the
                        // list_price bounds in Consumer_criteria are Int.
                        5 -> list_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                        // The Date conversion is whatever adapter customScalarAdapters holds for
                        // DateTime, looked up again on every date read or written. Nothing in this
                        // file fixes the date format or the time zone.
                        6 -> list_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
                                customScalarAdapters)
                        7 -> last_update_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
                                customScalarAdapters)
                        // primary_photo is a nested object, so obj() consumes its braces and
                        // nullable() accepts a JSON null in its place.
                        8 -> primary_photo = Primary_photo.obj().nullable().fromJson(reader, customScalarAdapters)
                        9 -> last_status_change_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
                                customScalarAdapters)
                        else -> break
                    }
                }
                // Each fragment is read again from the start of the same object
                reader.rewind()
                // AddressDetails reads its own keys from the same buffered object and skips the
                // ones handled above. The fragment has no nested object of its own in the JSON, so
                // its fields sit beside the result's own keys.
                val addressDetails: AddressDetails = AddressDetailsImpl_ResponseAdapter.AddressDetails.fromJson(reader, customScalarAdapters)
                // The second reader.rewind() is as necessary as the first. AddressDetails has just read
                // the object through, and HomeDescription must again begin at its start.
                reader.rewind()
                // HomeDescription likewise picks its keys out of the same flat object. Closing the
                // object is left to the obj(true) wrapper that called fromJson.
                val homeDescription: HomeDescription = HomeDescriptionImpl_ResponseAdapter.HomeDescription.fromJson(reader, customScalarAdapters)
                // The fragments are kept as whole objects, addressDetails and homeDescription,
                // rather than merged into the result's own properties, so their fields are reached
                // through those two properties.
                return DiscoverFeedQuery.Result(
                                __typename = __typename!!,
                                property_id = property_id!!,
                                listing_id = listing_id,
                                status = status,
                                href = href,
                                list_price = list_price,
                                list_date = list_date,
                                last_update_date = last_update_date,
                                primary_photo = primary_photo,
                                last_status_change_date = last_status_change_date,
                                addressDetails = addressDetails,
                                homeDescription = homeDescription
                            )
            }

        /**
         * Writes the ten own fields, then lets each fragment adapter write its keys into the same
         * open object. The output is one flat object, which is the layout fromJson reads back.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Result
        ) {
            writer.name("__typename")
            // StringAdapter rather than the nullable variant, because __typename and property_id
            // are non-null in the model.
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("property_id")
            StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
            writer.name("listing_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_id)
            writer.name("status")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("list_price")
            // list_price goes out as a JSON number through the Double adapter, or as null when the
            // model holds none.
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price)
            writer.name("list_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
                    customScalarAdapters, value.list_date)
            writer.name("last_update_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
                    customScalarAdapters, value.last_update_date)
            writer.name("primary_photo")
            Primary_photo.obj().nullable().toJson(writer, customScalarAdapters, value.primary_photo)
            writer.name("last_status_change_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
                    customScalarAdapters, value.last_status_change_date)
            // No writer.name call comes before the fragment, because the fragment adapter writes
            // its own keys inline in this object instead of under a key of its own.
            AddressDetailsImpl_ResponseAdapter.AddressDetails.toJson(writer, customScalarAdapters,
                    value.addressDetails)
            HomeDescriptionImpl_ResponseAdapter.HomeDescription.toJson(writer, customScalarAdapters,
                    value.homeDescription)
        }
    }

    /**
     * Same single href reader as Primary_photo, bound to the photo model used by open-house
     * results.
     */
    object Primary_photo1: Adapter<DiscoverFeedQuery.Primary_photo1> {
        val RESPONSE_NAMES: List<String> = listOf("href")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Primary_photo1 {
                var href: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.Primary_photo1(
                                href = href
                            )
                    }
                }
            }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Primary_photo1
        ) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }
    }

    /**
     * Reads one open-house slot. start_date and end_date go through the DateTime adapter, while
     * time_zone is kept as a plain string and is not applied to the dates here.
     */
    object Open_house: Adapter<DiscoverFeedQuery.Open_house> {
        val RESPONSE_NAMES: List<String> = listOf("start_date", "end_date", "description", "time_zone", "dst")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Open_house {
                // All five values are optional, so an entry holding only a description still
                // produces an Open_house, with the other four null.
                var start_date: Date? = null
                var end_date: Date? = null
                var description: String? = null
                var time_zone: String? = null
                var dst: Boolean? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> start_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
                                customScalarAdapters)
                        1 -> end_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
                                customScalarAdapters)
                        2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        3 -> time_zone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        // dst is a Boolean read with NullableBooleanAdapter and may be null.
                        4 -> dst = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.Open_house(
                                start_date = start_date,
                                end_date = end_date,
                                description = description,
                                time_zone = time_zone,
                                dst = dst
                            )
                    }
                }
            }

        /**
         * Writes the five keys in RESPONSE_NAMES order, with null values written explicitly.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Open_house
        ) {
            writer.name("start_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
                    customScalarAdapters, value.start_date)
            writer.name("end_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
                    customScalarAdapters, value.end_date)
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("time_zone")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.time_zone)
            writer.name("dst")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.dst)
        }
    }

    /**
     * Adapter for each entry of open_houses.results. It follows the same three-pass read as
     * Result, with open_houses in place of last_status_change_date as the tenth name.
     */
    object Result1: Adapter<DiscoverFeedQuery.Result1> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "property_id", "listing_id",
            "status", "href", "list_price", "list_date", "last_update_date", "primary_photo", "open_houses")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Result1 {
                var __typename: String? = null
                var property_id: String? = null
                var listing_id: String? = null
                var status: String? = null
                var href: String? = null
                var list_price: Double? = null
                var list_date: Date? = null
                var last_update_date: Date? = null
                var primary_photo: DiscoverFeedQuery.Primary_photo1? = null
                // A nullable list of nullable entries: the whole array may be null, and so may any
                // single element in it.
                var open_houses: List<DiscoverFeedQuery.Open_house?>? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> property_id = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> listing_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        3 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        4 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        5 -> list_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                        6 -> list_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
                                customScalarAdapters)
                        7 -> last_update_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
                                customScalarAdapters)
                        8 -> primary_photo = Primary_photo1.obj().nullable().fromJson(reader, customScalarAdapters)
                        // The chain reads inside out: obj() for each element object, nullable()
                        // for a null element, list() for the array, and the outer nullable() for a
                        // null array. For [null, {"description": "x"}] the result has two
                        // elements, the first null and the second an Open_house with only
                        // description set.
                        9 -> open_houses = Open_house.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Each fragment is read again from the start of the same object
                reader.rewind()
                // The same inline fragment read as in Result, run against the same buffered
                // object.
                val addressDetails: AddressDetails = AddressDetailsImpl_ResponseAdapter.AddressDetails.fromJson(reader, customScalarAdapters)
                // As in Result, this second reader.rewind() lets HomeDescription start from the
                // beginning of the object after AddressDetails has read it.
                reader.rewind()
                val homeDescription: HomeDescription = HomeDescriptionImpl_ResponseAdapter.HomeDescription.fromJson(reader, customScalarAdapters)
                // Apart from the nested open_houses list, the model carries the same own fields
                // and the same two fragments as Result.
                return DiscoverFeedQuery.Result1(
                                __typename = __typename!!,
                                property_id = property_id!!,
                                listing_id = listing_id,
                                status = status,
                                href = href,
                                list_price = list_price,
                                list_date = list_date,
                                last_update_date = last_update_date,
                                primary_photo = primary_photo,
                                open_houses = open_houses,
                                addressDetails = addressDetails,
                                homeDescription = homeDescription
                            )
            }

        /**
         * Writes keys in RESPONSE_NAMES order, then both fragments inline: the same layout that
         * Result uses.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Result1
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("property_id")
            StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
            writer.name("listing_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_id)
            writer.name("status")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("list_price")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price)
            writer.name("list_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
                    customScalarAdapters, value.list_date)
            writer.name("last_update_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
                    customScalarAdapters, value.last_update_date)
            writer.name("primary_photo")
            Primary_photo1.obj().nullable().toJson(writer, customScalarAdapters, value.primary_photo)
            writer.name("open_houses")
            // Uses the same four-step chain as fromJson: a null list writes a JSON null, and a
            // null element writes null inside the array.
            Open_house.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.open_houses)
            AddressDetailsImpl_ResponseAdapter.AddressDetails.toJson(writer, customScalarAdapters,
                    value.addressDetails)
            HomeDescriptionImpl_ResponseAdapter.HomeDescription.toJson(writer, customScalarAdapters,
                    value.homeDescription)
        }
    }

    /**
     * Same href reader once more, bound to the photo model used by price-reduced results.
     */
    object Primary_photo2: Adapter<DiscoverFeedQuery.Primary_photo2> {
        val RESPONSE_NAMES: List<String> = listOf("href")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Primary_photo2 {
                var href: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.Primary_photo2(
                                href = href
                            )
                    }
                }
            }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Primary_photo2
        ) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }
    }

    /**
     * Adapter for each entry of price_reduced.results. Eleven own fields are read in the first
     * pass, then come the same two fragment passes as in Result.
     */
    object Result2: Adapter<DiscoverFeedQuery.Result2> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "property_id", "listing_id",
            "status", "href", "list_price", "list_date", "last_update_date", "price_reduced_amount",
            "price_reduced_date", "primary_photo")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Result2 {
                var __typename: String? = null
                var property_id: String? = null
                var listing_id: String? = null
                var status: String? = null
                var href: String? = null
                var list_price: Double? = null
                var list_date: Date? = null
                var last_update_date: Date? = null
                // price_reduced_amount is stored as received and is independent of list_price. The
                // code never derives one from the other.
                var price_reduced_amount: Double? = null
                var price_reduced_date: Date? = null
                var primary_photo: DiscoverFeedQuery.Primary_photo2? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> property_id = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> listing_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        3 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        4 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        5 -> list_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                        6 -> list_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
                                customScalarAdapters)
                        7 -> last_update_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
                                customScalarAdapters)
                        // price_reduced_amount is a Double, like list_price, read with
                        // NullableDoubleAdapter.
                        8 -> price_reduced_amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                        // price_reduced_date goes through the same DateTime lookup as the other
                        // dates.
                        9 -> price_reduced_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
                                customScalarAdapters)
                        // primary_photo has the last index, 10. selectName only returns an index
                        // within RESPONSE_NAMES or -1, so only the end of the object reaches the
                        // else branch.
                        10 -> primary_photo = Primary_photo2.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Each fragment is read again from the start of the same object
                reader.rewind()
                // Reads the AddressDetails fragment, starting from the beginning of the buffered
                // object.
                val addressDetails: AddressDetails = AddressDetailsImpl_ResponseAdapter.AddressDetails.fromJson(reader, customScalarAdapters)
                // Again needed before the second fragment, for the same reason as the first
                // reader.rewind().
                reader.rewind()
                val homeDescription: HomeDescription = HomeDescriptionImpl_ResponseAdapter.HomeDescription.fromJson(reader, customScalarAdapters)
                return DiscoverFeedQuery.Result2(
                                __typename = __typename!!,
                                property_id = property_id!!,
                                listing_id = listing_id,
                                status = status,
                                href = href,
                                list_price = list_price,
                                list_date = list_date,
                                last_update_date = last_update_date,
                                price_reduced_amount = price_reduced_amount,
                                price_reduced_date = price_reduced_date,
                                primary_photo = primary_photo,
                                addressDetails = addressDetails,
                                homeDescription = homeDescription
                            )
            }

        /**
         * Keys are written in RESPONSE_NAMES order, with price_reduced_amount and
         * price_reduced_date before primary_photo, and the fragment fields after all of them.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Result2
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("property_id")
            StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
            writer.name("listing_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_id)
            writer.name("status")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("list_price")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price)
            writer.name("list_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
                    customScalarAdapters, value.list_date)
            writer.name("last_update_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
                    customScalarAdapters, value.last_update_date)
            writer.name("price_reduced_amount")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price_reduced_amount)
            writer.name("price_reduced_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
                    customScalarAdapters, value.price_reduced_date)
            writer.name("primary_photo")
            Primary_photo2.obj().nullable().toJson(writer, customScalarAdapters, value.primary_photo)
            AddressDetailsImpl_ResponseAdapter.AddressDetails.toJson(writer, customScalarAdapters,
                    value.addressDetails)
            HomeDescriptionImpl_ResponseAdapter.HomeDescription.toJson(writer, customScalarAdapters,
                    value.homeDescription)
        }
    }

    /**
     * Reads a school count and a rating range. All three Ints are optional and go back out in
     * count, rating_max, rating_min order.
     */
    object Schools: Adapter<DiscoverFeedQuery.Schools> {
        val RESPONSE_NAMES: List<String> = listOf("count", "rating_max", "rating_min")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Schools {
                // rating_min and rating_max are stored as received, and no check relates them to
                // each other or to count.
                var count: Int? = null
                var rating_max: Int? = null
                var rating_min: Int? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        1 -> rating_max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        2 -> rating_min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.Schools(
                                count = count,
                                rating_max = rating_max,
                                rating_min = rating_min
                            )
                    }
                }
            }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Schools
        ) {
            writer.name("count")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
            writer.name("rating_max")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating_max)
            writer.name("rating_min")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating_min)
        }
    }

    /**
     * Adapter for each neighborhood entry. It has no fragments, so it reads in one pass and
     * returns from inside the loop, and Neighborhoods wraps it in obj() without buffering.
     */
    object Result3: Adapter<DiscoverFeedQuery.Result3> {
        val RESPONSE_NAMES: List<String> = listOf("boundary", "city", "for_sale_count",
            "home_median_days_on_market", "home_median_listing_price", "neighborhood", "schools",
            "state_code")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Result3 {
                // boundary is kept as Any? and read with NullableAnyAdapter, so this adapter imposes no
                // shape on it. toJson writes it back through the same adapter.
                var boundary: Any? = null
                var city: String? = null
                // for_sale_count and home_median_days_on_market are Ints and
                // home_median_listing_price is a Double. Each is optional and stays null when
                // absent.
                var for_sale_count: Int? = null
                var home_median_days_on_market: Int? = null
                var home_median_listing_price: Double? = null
                var neighborhood: String? = null
                var schools: DiscoverFeedQuery.Schools? = null
                var state_code: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> boundary = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                        1 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> for_sale_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        3 -> home_median_days_on_market = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        4 -> home_median_listing_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                        5 -> neighborhood = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        // schools is a nested object read through the Schools adapter above. A
                        // JSON null there gives a null schools property.
                        6 -> schools = Schools.obj().nullable().fromJson(reader, customScalarAdapters)
                        7 -> state_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.Result3(
                                boundary = boundary,
                                city = city,
                                for_sale_count = for_sale_count,
                                home_median_days_on_market = home_median_days_on_market,
                                home_median_listing_price = home_median_listing_price,
                                neighborhood = neighborhood,
                                schools = schools,
                                state_code = state_code
                            )
                    }
                }
            }

        /**
         * Writes all eight keys in RESPONSE_NAMES order, each as an explicit value or null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Result3
        ) {
            writer.name("boundary")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.boundary)
            writer.name("city")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
            writer.name("for_sale_count")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.for_sale_count)
            writer.name("home_median_days_on_market")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.home_median_days_on_market)
            writer.name("home_median_listing_price")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.home_median_listing_price)
            writer.name("neighborhood")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.neighborhood)
            writer.name("schools")
            Schools.obj().nullable().toJson(writer, customScalarAdapters, value.schools)
            writer.name("state_code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_code)
        }
    }

    /**
     * Wrapper object holding only the array of new-listing results.
     */
    object New_listings: Adapter<DiscoverFeedQuery.New_listings> {
        val RESPONSE_NAMES: List<String> = listOf("results")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.New_listings {
                var results: List<DiscoverFeedQuery.Result?>? = null
                while (true) {
                    // selectName skips anything other than results, so a sibling key inside
                    // new_listings is ignored.
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // Result entries go through DoubleAdapter with true, while the simpler nested
                        // objects use Adapters.d. toJson repeats the same chain, and the two must
                        // stay identical.
                        0 -> results = Result.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.New_listings(
                                results = results
                            )
                    }
                }
            }

        /**
         * Writes the single results key. The object braces around it come from the obj() wrapper
         * in For_you_feeds_location_fallback.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.New_listings
        ) {
            writer.name("results")
            Result.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.results)
        }
    }

    /**
     * Wrapper object for the open-house results array, built the same way as New_listings but with
     * Result1 elements.
     */
    object Open_houses: Adapter<DiscoverFeedQuery.Open_houses> {
        val RESPONSE_NAMES: List<String> = listOf("results")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Open_houses {
                var results: List<DiscoverFeedQuery.Result1?>? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // obj(true) makes the object adapter buffer each element into memory
                        // before calling Result1.fromJson. Without it, the rewind() calls in
                        // Result1 would have no start of object to return to.
                        0 -> results = Result1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.Open_houses(
                                results = results
                            )
                    }
                }
            }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Open_houses
        ) {
            writer.name("results")
            Result1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.results)
        }
    }

    /**
     * Besides its results, this section carries the search criteria and the dominant location,
     * each read through its own adapter above.
     */
    object Price_reduced: Adapter<DiscoverFeedQuery.Price_reduced> {
        val RESPONSE_NAMES: List<String> = listOf("consumer_criteria", "dominant_zip", "results")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Price_reduced {
                var consumer_criteria: DiscoverFeedQuery.Consumer_criteria? = null
                var dominant_zip: DiscoverFeedQuery.Dominant_zip? = null
                var results: List<DiscoverFeedQuery.Result2?>? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // Consumer_criteria and Dominant_zip have no fragments and never rewind,
                        // so plain obj() without buffering is enough for them.
                        0 -> consumer_criteria = Consumer_criteria.obj().nullable().fromJson(reader, customScalarAdapters)
                        1 -> dominant_zip = Dominant_zip.obj().nullable().fromJson(reader, customScalarAdapters)
                        // Result2 entries use DoubleAdapter with true, like the other listing
                        // sections.
                        2 -> results = Result2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.Price_reduced(
                                consumer_criteria = consumer_criteria,
                                dominant_zip = dominant_zip,
                                results = results
                            )
                    }
                }
            }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Price_reduced
        ) {
            writer.name("consumer_criteria")
            Consumer_criteria.obj().nullable().toJson(writer, customScalarAdapters, value.consumer_criteria)
            writer.name("dominant_zip")
            Dominant_zip.obj().nullable().toJson(writer, customScalarAdapters, value.dominant_zip)
            writer.name("results")
            // Writes results with the same buffered chain that fromJson reads them with.
            Result2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.results)
        }
    }

    /**
     * One point of the trend series: a median price, with its month and year as separate optional
     * Ints.
     */
    object Historical_trend: Adapter<DiscoverFeedQuery.Historical_trend> {
        val RESPONSE_NAMES: List<String> = listOf("home_median_listing_price", "month",
            "year")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Historical_trend {
                var home_median_listing_price: Double? = null
                var month: Int? = null
                var year: Int? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // The median price is a Double, as in Market_trends and Result3, and is
                        // stored without rounding.
                        0 -> home_median_listing_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                        1 -> month = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        2 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.Historical_trend(
                                home_median_listing_price = home_median_listing_price,
                                month = month,
                                year = year
                            )
                    }
                }
            }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Historical_trend
        ) {
            writer.name("home_median_listing_price")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.home_median_listing_price)
            writer.name("month")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.month)
            writer.name("year")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
        }
    }

    /**
     * Reads the current median price, a text snippet and the list of Historical_trend points.
     */
    object Market_trends: Adapter<DiscoverFeedQuery.Market_trends> {
        val RESPONSE_NAMES: List<String> = listOf("home_median_listing_price", "snippet",
            "historical_trends")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Market_trends {
                var home_median_listing_price: Double? = null
                var snippet: String? = null
                var historical_trends: List<DiscoverFeedQuery.Historical_trend?>? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> home_median_listing_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                        1 -> snippet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        // A null or missing historical_trends leaves the property null, an empty
                        // array gives an empty list, and a null element stays null inside the
                        // list.
                        2 -> historical_trends = Historical_trend.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.Market_trends(
                                home_median_listing_price = home_median_listing_price,
                                snippet = snippet,
                                historical_trends = historical_trends
                            )
                    }
                }
            }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Market_trends
        ) {
            writer.name("home_median_listing_price")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.home_median_listing_price)
            writer.name("snippet")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.snippet)
            writer.name("historical_trends")
            Historical_trend.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.historical_trends)
        }
    }

    /**
     * The neighborhoods section. Its Result3 entries use Adapters.d, not DoubleAdapter, since Result3
     * has no fragments.
     */
    object Neighborhoods: Adapter<DiscoverFeedQuery.Neighborhoods> {
        /**
         * Only results is read. Any other key in the neighborhoods object is skipped by
         * selectName.
         */
        val RESPONSE_NAMES: List<String> = listOf("results")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Neighborhoods {
                var results: List<DiscoverFeedQuery.Result3?>? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // Unbuffered obj() is enough here, because Result3 reads in a single pass
                        // and never calls rewind().
                        0 -> results = Result3.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.Neighborhoods(
                                results = results
                            )
                    }
                }
            }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Neighborhoods
        ) {
            writer.name("results")
            Result3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.results)
        }
    }

    /**
     * All five article fields are optional strings. pub_date is read as plain text, not through
     * the DateTime adapter that the listing dates use.
     */
    object Article: Adapter<DiscoverFeedQuery.Article> {
        val RESPONSE_NAMES: List<String> = listOf("id", "image", "ios_link", "pub_date", "title")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Article {
                var id: String? = null
                var image: String? = null
                var ios_link: String? = null
                var pub_date: String? = null
                var title: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // id is optional here, so an article without an id still parses, with id
                        // null.
                        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> ios_link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        3 -> pub_date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.Article(
                                id = id,
                                image = image,
                                ios_link = ios_link,
                                pub_date = pub_date,
                                title = title
                            )
                    }
                }
            }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Article
        ) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("image")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
            writer.name("ios_link")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.ios_link)
            writer.name("pub_date")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.pub_date)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    object News_articles: Adapter<DiscoverFeedQuery.News_articles> {
        val RESPONSE_NAMES: List<String> = listOf("articles")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.News_articles {
                var articles: List<DiscoverFeedQuery.Article?>? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // Articles use the same nullable-list-of-nullable-objects chain as the
                        // other sections, so both the array and each article may be null.
                        0 -> articles = Article.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.News_articles(
                                articles = articles
                            )
                    }
                }
            }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.News_articles
        ) {
            writer.name("articles")
            Article.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.articles)
        }
    }

    /**
     * The top-level feed object: six independent sections, each optional, read and written through
     * the section adapters above in RESPONSE_NAMES order.
     */
    object For_you_feeds_location_fallback: Adapter<DiscoverFeedQuery.For_you_feeds_location_fallback> {
        val RESPONSE_NAMES: List<String> = listOf("new_listings", "open_houses", "price_reduced",
            "market_trends", "neighborhoods", "news_articles")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.For_you_feeds_location_fallback {
                // A section missing from the response or sent as null leaves its property null,
                // while the other sections still parse.
                var new_listings: DiscoverFeedQuery.New_listings? = null
                var open_houses: DiscoverFeedQuery.Open_houses? = null
                var price_reduced: DiscoverFeedQuery.Price_reduced? = null
                var market_trends: DiscoverFeedQuery.Market_trends? = null
                var neighborhoods: DiscoverFeedQuery.Neighborhoods? = null
                var news_articles: DiscoverFeedQuery.News_articles? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> new_listings = New_listings.obj().nullable().fromJson(reader, customScalarAdapters)
                        1 -> open_houses = Open_houses.obj().nullable().fromJson(reader, customScalarAdapters)
                        // Price_reduced is the one section here that holds the criteria and
                        // location objects alongside its results.
                        2 -> price_reduced = Price_reduced.obj().nullable().fromJson(reader, customScalarAdapters)
                        3 -> market_trends = Market_trends.obj().nullable().fromJson(reader, customScalarAdapters)
                        4 -> neighborhoods = Neighborhoods.obj().nullable().fromJson(reader, customScalarAdapters)
                        5 -> news_articles = News_articles.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.For_you_feeds_location_fallback(
                                new_listings = new_listings,
                                open_houses = open_houses,
                                price_reduced = price_reduced,
                                market_trends = market_trends,
                                neighborhoods = neighborhoods,
                                news_articles = news_articles
                            )
                    }
                }
            }

        /**
         * Writes all six section keys, nulls included, each through its section adapter wrapped in
         * obj().nullable().
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.For_you_feeds_location_fallback
        ) {
            writer.name("new_listings")
            New_listings.obj().nullable().toJson(writer, customScalarAdapters, value.new_listings)
            writer.name("open_houses")
            Open_houses.obj().nullable().toJson(writer, customScalarAdapters, value.open_houses)
            writer.name("price_reduced")
            Price_reduced.obj().nullable().toJson(writer, customScalarAdapters, value.price_reduced)
            writer.name("market_trends")
            Market_trends.obj().nullable().toJson(writer, customScalarAdapters, value.market_trends)
            writer.name("neighborhoods")
            Neighborhoods.obj().nullable().toJson(writer, customScalarAdapters, value.neighborhoods)
            writer.name("news_articles")
            News_articles.obj().nullable().toJson(writer, customScalarAdapters, value.news_articles)
        }
    }

    /**
     * Entry point for the operation's data object. Every other adapter in this file is reached
     * from its single field.
     */
    object Data: Adapter<DiscoverFeedQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("for_you_feeds_location_fallback")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverFeedQuery.Data {
                // If for_you_feeds_location_fallback is absent or null, Data is returned with a
                // null property and no nested adapter runs.
                var for_you_feeds_location_fallback: DiscoverFeedQuery.For_you_feeds_location_fallback? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> for_you_feeds_location_fallback = For_you_feeds_location_fallback.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> return DiscoverFeedQuery.Data(
                                for_you_feeds_location_fallback = for_you_feeds_location_fallback
                            )
                    }
                }
            }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DiscoverFeedQuery.Data
        ) {
            // Writing starts here and recurses through the same adapters as reading, one
            // obj().nullable() wrapper per nested level.
            writer.name("for_you_feeds_location_fallback")
            For_you_feeds_location_fallback.obj().nullable().toJson(writer, customScalarAdapters, value.for_you_feeds_location_fallback)
        }
    }
}
