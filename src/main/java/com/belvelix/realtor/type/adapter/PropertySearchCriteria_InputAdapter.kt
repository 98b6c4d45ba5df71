/*
 * Serializes a PropertySearchCriteria, a set of optional search filters, into the fields of a
 * GraphQL input object; reading one back throws IllegalStateException. Every field is an Optional
 * checked one by one: Absent skips the key, Present writes the key and then its value. Values go
 * through composed library adapters for strings, booleans and lists, through the range and
 * location input adapters named in each branch for nested objects, and through
 * HomeStatus_ResponseAdapter for statuses.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.PropertySearchCriteria

object PropertySearchCriteria_InputAdapter: Adapter<PropertySearchCriteria> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PropertySearchCriteria {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * No field is required, so criteria with every field Absent write no keys at all. Keys appear
     * in the order of the checks below, and the literal key string, not the Kotlin property name,
     * decides what the server receives; this method writes no beginObject or endObject itself.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: PropertySearchCriteria) {
        if (value.address is Optional.Present) {
            writer.name("address")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                    value.address)
        }
        if (value.allow_not_exists is Optional.Present) {
            writer.name("allow_not_exists")
            // A list of nullable strings: the whole list may be null and so may each element, so
            // Present(listOf("a", null)) writes ["a",null].
            NullableStringAdapter.list().nullable().present().toJson(writer,
                    customScalarAdapters, value.allow_not_exists)
        }
        if (value.exists is Optional.Present) {
            writer.name("exists")
            NullableStringAdapter.list().nullable().present().toJson(writer,
                    customScalarAdapters, value.exists)
        }
        if (value.boundary is Optional.Present) {
            writer.name("boundary")
            // NullableAnyAdapter writes whatever boundary holds, such as a map, list, number or
            // string, as the matching JSON structure with no typed adapter behind it.
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
                    value.boundary)
        }
        if (value.city is Optional.Present) {
            writer.name("city")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                    value.city)
        }
        if (value.locations is Optional.Present) {
            writer.name("locations")
            // Read inside out: each location is written as a nested JSON object, each element may
            // be null, the list itself may be null, and Present is unwrapped last.
            SearchAPILocations_InputAdapter.obj().nullable().list().nullable().present()
                    .toJson(writer, customScalarAdapters, value.locations)
        }
        if (value.listing_key is Optional.Present) {
            writer.name("listing_key")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                    value.listing_key)
        }
        if (value.nearby is Optional.Present) {
            writer.name("nearby")
            // A single nested object rather than a list; Present(null) writes null.
            SearchAPINearby_InputAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.nearby)
        }
        if (value.neighborhoods is Optional.Present) {
            writer.name("neighborhoods")
            // Same shape as locations: a nullable list of nullable nested objects.
            SearchAPINeighborhoods_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.neighborhoods)
        }
        if (value.new_construction is Optional.Present) {
            writer.name("new_construction")
            // Written as JSON true, false or null.
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
                    value.new_construction)
        }
        if (value.property_id is Optional.Present) {
            writer.name("property_id")
            NullableStringAdapter.list().nullable().present().toJson(writer,
                    customScalarAdapters, value.property_id)
        }
        if (value.postal_code is Optional.Present) {
            writer.name("postal_code")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                    value.postal_code)
        }
        if (value.state_code is Optional.Present) {
            writer.name("state_code")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                    value.state_code)
        }
        if (value.has_photos is Optional.Present) {
            writer.name("has_photos")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
                    value.has_photos)
        }
        if (value.street_name is Optional.Present) {
            writer.name("street_name")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                    value.street_name)
        }
        if (value.street_full_name is Optional.Present) {
            writer.name("street_full_name")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                    value.street_full_name)
        }
        if (value.status is Optional.Present) {
            writer.name("status")
            // Statuses are enums written as their rawValue strings; both the elements and the list
            // may be null.
            HomeStatus_ResponseAdapter.nullable().list().nullable().present().toJson(writer,
                    customScalarAdapters, value.status)
        }
        if (value.sold_date is Optional.Present) {
            writer.name("sold_date")
            // The range adapters carry no nullable() layer, unlike the string and list fields, so
            // a Present value is written as a nested object and is expected not to be null.
            DateStringRange_InputAdapter.obj().present().toJson(writer,
                    customScalarAdapters, value.sold_date)
        }
        if (value.sold_date_search is Optional.Present) {
            writer.name("sold_date_search")
            DateStringRange_InputAdapter.obj().present().toJson(writer,
                    customScalarAdapters, value.sold_date_search)
        }
        if (value.sold_date_unsuppressed is Optional.Present) {
            writer.name("sold_date_unsuppressed")
            DateStringRange_InputAdapter.obj().present().toJson(writer,
                    customScalarAdapters, value.sold_date_unsuppressed)
        }
        if (value.sold_price_unsuppressed is Optional.Present) {
            writer.name("sold_price_unsuppressed")
            // Sold price goes through IntRange while sqft goes through FloatRange; the Kotlin type
            // held by each Optional must match the range adapter chosen here.
            IntRange_InputAdapter.obj().present().toJson(writer,
                    customScalarAdapters, value.sold_price_unsuppressed)
        }
        if (value.sqft is Optional.Present) {
            writer.name("sqft")
            FloatRange_InputAdapter.obj().present().toJson(writer,
                    customScalarAdapters, value.sqft)
        }
        if (value.type is Optional.Present) {
            writer.name("type")
            NullableStringAdapter.list().nullable().present().toJson(writer,
                    customScalarAdapters, value.type)
        }
        if (value.building_id is Optional.Present) {
            writer.name("building_id")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                    value.building_id)
        }
        if (value.street_first_letter is Optional.Present) {
            writer.name("street_first_letter")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                    value.street_first_letter)
        }
        if (value.owner_names is Optional.Present) {
            writer.name("owner_names")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                    value.owner_names)
        }
        if (value.all_owner_names is Optional.Present) {
            writer.name("all_owner_names")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                    value.all_owner_names)
        }
        if (value.historic_source_listing_id is Optional.Present) {
            writer.name("historic_source_listing_id")
            NullableStringAdapter.list().nullable().present().toJson(writer,
                    customScalarAdapters, value.historic_source_listing_id)
        }
        if (value.property_subdivision_name is Optional.Present) {
            writer.name("property_subdivision_name")
            NullableStringAdapter.present().toJson(writer,
                    customScalarAdapters, value.property_subdivision_name)
        }
        if (value.beds is Optional.Present) {
            // beds uses IntRange and baths uses FloatRange, matching the range type each property
            // holds.
            writer.name("beds")
            IntRange_InputAdapter.obj().present().toJson(writer,
                    customScalarAdapters, value.beds)
        }
        if (value.baths is Optional.Present) {
            writer.name("baths")
            FloatRange_InputAdapter.obj().present().toJson(writer,
                    customScalarAdapters, value.baths)
        }
        if (value.list_price is Optional.Present) {
            writer.name("list_price")
            FloatRange_InputAdapter.obj().present()
                    .toJson(writer, customScalarAdapters, value.list_price)
        }
        if (value.lot_sqft is Optional.Present) {
            writer.name("lot_sqft")
            FloatRange_InputAdapter.obj().present()
                    .toJson(writer, customScalarAdapters, value.lot_sqft)
        }
        if (value.year_built is Optional.Present) {
            writer.name("year_built")
            // year_built is the last key written, so the object's fields end here.
            IntRange_InputAdapter.obj().present().toJson(writer,
                    customScalarAdapters, value.year_built)
        }
    }
}
