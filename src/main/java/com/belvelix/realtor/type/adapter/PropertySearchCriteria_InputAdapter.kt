package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.PropertySearchCriteria

/**
 * Serializes PropertySearchCriteria as a search filter. Every field is optional, so an all-absent
 * value yields an object with no keys.
 */
object PropertySearchCriteria_InputAdapter: Adapter<PropertySearchCriteria> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PropertySearchCriteria {
        // Input types are only sent, never parsed from a response, so deserializing one is
        // rejected.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: PropertySearchCriteria) {
        // Every field follows this pattern. Only Optional.Present values emit their key, so absent
        // criteria are omitted rather than sent. Keys come out in the order of these checks.
        if (value.address is Optional.Present) {
            writer.v0("address")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
                    value.address)
        }
        if (value.allow_not_exists is Optional.Present) {
            writer.v0("allow_not_exists")
            // allow_not_exists and exists use the same adapter chain as property_id, type and
            // historic_source_listing_id. All five take the same value shape.
            Adapters.e(Adapters.b(Adapters.a(Adapters.i))).toJson(writer,
                    customScalarAdapters, value.allow_not_exists)
        }
        if (value.exists is Optional.Present) {
            writer.v0("exists")
            Adapters.e(Adapters.b(Adapters.a(Adapters.i))).toJson(writer,
                    customScalarAdapters, value.exists)
        }
        if (value.boundary is Optional.Present) {
            writer.v0("boundary")
            // boundary is the only field written through this adapter.
            Adapters.e(Adapters.m).toJson(writer, customScalarAdapters,
                    value.boundary)
        }
        if (value.city is Optional.Present) {
            writer.v0("city")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
                    value.city)
        }
        if (value.locations is Optional.Present) {
            writer.v0("locations")
            // locations and neighborhoods use the same nesting depth. Each one routes its elements
            // through its own input adapter.
            Adapters.e(Adapters.b(Adapters.a(Adapters.b(Adapters.d(SearchAPILocations_InputAdapter)))))
                    .toJson(writer, customScalarAdapters, value.locations)
        }
        if (value.listing_key is Optional.Present) {
            writer.v0("listing_key")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
                    value.listing_key)
        }
        if (value.nearby is Optional.Present) {
            writer.v0("nearby")
            // nearby is one nested value, one layer shallower than locations and neighborhoods.
            Adapters.e(Adapters.b(Adapters.d(SearchAPINearby_InputAdapter))).toJson(writer,
                    customScalarAdapters, value.nearby)
        }
        if (value.neighborhoods is Optional.Present) {
            writer.v0("neighborhoods")
            Adapters.e(Adapters.b(Adapters.a(Adapters.b(Adapters.d(SearchAPINeighborhoods_InputAdapter))))).toJson(writer, customScalarAdapters, value.neighborhoods)
        }
        if (value.new_construction is Optional.Present) {
            writer.v0("new_construction")
            // new_construction and has_photos share an adapter that differs from the one used by
            // the string-style fields such as city.
            Adapters.e(Adapters.l).toJson(writer, customScalarAdapters,
                    value.new_construction)
        }
        if (value.property_id is Optional.Present) {
            writer.v0("property_id")
            Adapters.e(Adapters.b(Adapters.a(Adapters.i))).toJson(writer,
                    customScalarAdapters, value.property_id)
        }
        if (value.postal_code is Optional.Present) {
            writer.v0("postal_code")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
                    value.postal_code)
        }
        if (value.state_code is Optional.Present) {
            writer.v0("state_code")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
                    value.state_code)
        }
        if (value.has_photos is Optional.Present) {
            writer.v0("has_photos")
            Adapters.e(Adapters.l).toJson(writer, customScalarAdapters,
                    value.has_photos)
        }
        if (value.street_name is Optional.Present) {
            writer.v0("street_name")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
                    value.street_name)
        }
        if (value.street_full_name is Optional.Present) {
            writer.v0("street_full_name")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
                    value.street_full_name)
        }
        if (value.status is Optional.Present) {
            writer.v0("status")
            // status elements are written by HomeStatus_ResponseAdapter, the response-side
            // adapter, reused here for input.
            Adapters.e(Adapters.b(Adapters.a(Adapters.b(HomeStatus_ResponseAdapter)))).toJson(writer,
                    customScalarAdapters, value.status)
        }
        if (value.sold_date is Optional.Present) {
            writer.v0("sold_date")
            // sold_date, sold_date_search and sold_date_unsuppressed all go through
            // DateStringRange_InputAdapter. A change to that adapter affects all three keys.
            Adapters.e(Adapters.b(Adapters.d(DateStringRange_InputAdapter))).toJson(writer,
                    customScalarAdapters, value.sold_date)
        }
        if (value.sold_date_search is Optional.Present) {
            writer.v0("sold_date_search")
            Adapters.e(Adapters.b(Adapters.d(DateStringRange_InputAdapter))).toJson(writer,
                    customScalarAdapters, value.sold_date_search)
        }
        if (value.sold_date_unsuppressed is Optional.Present) {
            writer.v0("sold_date_unsuppressed")
            Adapters.e(Adapters.b(Adapters.d(DateStringRange_InputAdapter))).toJson(writer,
                    customScalarAdapters, value.sold_date_unsuppressed)
        }
        if (value.sold_price_unsuppressed is Optional.Present) {
            writer.v0("sold_price_unsuppressed")
            // sold_price_unsuppressed, beds and year_built use IntRange_InputAdapter. sqft, baths,
            // list_price and lot_sqft use FloatRange_InputAdapter. Moving a field between them
            // changes which range adapter writes it.
            Adapters.e(Adapters.b(Adapters.d(IntRange_InputAdapter))).toJson(writer,
                    customScalarAdapters, value.sold_price_unsuppressed)
        }
        if (value.sqft is Optional.Present) {
            writer.v0("sqft")
            Adapters.e(Adapters.b(Adapters.d(FloatRange_InputAdapter))).toJson(writer,
                    customScalarAdapters, value.sqft)
        }
        if (value.type is Optional.Present) {
            writer.v0("type")
            Adapters.e(Adapters.b(Adapters.a(Adapters.i))).toJson(writer,
                    customScalarAdapters, value.type)
        }
        if (value.building_id is Optional.Present) {
            writer.v0("building_id")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
                    value.building_id)
        }
        if (value.street_first_letter is Optional.Present) {
            writer.v0("street_first_letter")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
                    value.street_first_letter)
        }
        if (value.owner_names is Optional.Present) {
            // owner_names and all_owner_names use the same adapter as city and address, not the
            // chain used for property_id.
            writer.v0("owner_names")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
                    value.owner_names)
        }
        if (value.all_owner_names is Optional.Present) {
            writer.v0("all_owner_names")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
                    value.all_owner_names)
        }
        if (value.historic_source_listing_id is Optional.Present) {
            writer.v0("historic_source_listing_id")
            Adapters.e(Adapters.b(Adapters.a(Adapters.i))).toJson(writer,
                    customScalarAdapters, value.historic_source_listing_id)
        }
        if (value.property_subdivision_name is Optional.Present) {
            writer.v0("property_subdivision_name")
            Adapters.e(Adapters.i).toJson(writer,
                    customScalarAdapters, value.property_subdivision_name)
        }
        if (value.beds is Optional.Present) {
            writer.v0("beds")
            Adapters.e(Adapters.b(Adapters.d(IntRange_InputAdapter))).toJson(writer,
                    customScalarAdapters, value.beds)
        }
        if (value.baths is Optional.Present) {
            writer.v0("baths")
            Adapters.e(Adapters.b(Adapters.d(FloatRange_InputAdapter))).toJson(writer,
                    customScalarAdapters, value.baths)
        }
        if (value.list_price is Optional.Present) {
            writer.v0("list_price")
            Adapters.e(Adapters.b(Adapters.d(FloatRange_InputAdapter)))
                    .toJson(writer, customScalarAdapters, value.list_price)
        }
        if (value.lot_sqft is Optional.Present) {
            writer.v0("lot_sqft")
            Adapters.e(Adapters.b(Adapters.d(FloatRange_InputAdapter)))
                    .toJson(writer, customScalarAdapters, value.lot_sqft)
        }
        if (value.year_built is Optional.Present) {
            writer.v0("year_built")
            Adapters.e(Adapters.b(Adapters.d(IntRange_InputAdapter))).toJson(writer,
                    customScalarAdapters, value.year_built)
        }
    }
}
