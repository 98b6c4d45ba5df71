/*
 * Turns a HomeSearchCriteria filter into the fields of a request JSON object, one guarded block
 * per field, in a fixed key order. Each block writes a key only for Optional.Present, so an empty
 * criteria object yields {} under obj(). Range fields go through the FloatRange, IntRange and
 * DateStringRange adapters wrapped in obj(), which adds their braces. For example, city =
 * Present("Springfield") and beds = Present(IntRange(min = Present(3))) give
 * "city":"Springfield","beds":{"min":3}. Reading criteria back throws IllegalStateException.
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
import com.belvelix.realtor.type.HomeSearchCriteria

/**
 * Write-only serializer for HomeSearchCriteria: only Optional.Present fields emit their key.
 */
object HomeSearchCriteria_InputAdapter : Adapter<HomeSearchCriteria> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeSearchCriteria = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: HomeSearchCriteria) {
        // Single-string location fields use NullableStringAdapter, so Present(null) sends an
        // explicit "address":null, while Absent sends nothing at all.
        if (value.address is Optional.Present) {
            writer.name("address")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.address)
        }
        if (value.postal_code is Optional.Present) {
            writer.name("postal_code")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postal_code)
        }
        if (value.neighborhood is Optional.Present) {
            writer.name("neighborhood")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.neighborhood)
        }
        if (value.city is Optional.Present) {
            writer.name("city")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
        }
        if (value.state_code is Optional.Present) {
            writer.name("state_code")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.state_code)
        }
        // The list().nullable() chain means the list itself may be null and its elements may be
        // null: Present(listOf("A", null)) writes ["A",null], and Present(null) writes null.
        if (value.county is Optional.Present) {
            writer.name("county")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.county)
        }
        if (value.school_id is Optional.Present) {
            writer.name("school_id")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.school_id)
        }
        if (value.school_district_id is Optional.Present) {
            writer.name("school_district_id")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.school_district_id)
        }
        // boundary is untyped: NullableAnyAdapter writes any Map, List or scalar structure it
        // holds as nested JSON, unchecked.
        if (value.boundary is Optional.Present) {
            writer.name("boundary")
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.boundary)
        }
        // commute is a nested input object that may be null. obj() wraps
        // CommuteFilter_InputAdapter's fields in braces, and nullable() lets Present(null) write
        // null.
        if (value.commute is Optional.Present) {
            writer.name("commute")
            CommuteFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.commute)
        }
        // Unlike the string lists, the elements here go through HomeStatus_ResponseAdapter without
        // nullable(), so the list may be null but none of its entries may be.
        if (value.status is Optional.Present) {
            writer.name("status")
            HomeStatus_ResponseAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.status)
        }
        if (value.type is Optional.Present) {
            writer.name("type")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.type)
        }
        if (value.sub_type is Optional.Present) {
            writer.name("sub_type")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.sub_type)
        }
        if (value.source_listing_id is Optional.Present) {
            writer.name("source_listing_id")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.source_listing_id)
        }
        // The range fields have no nullable() in their chain, so a Present value must hold a real
        // FloatRange object. To drop the filter, leave the field Absent.
        if (value.list_price is Optional.Present) {
            writer.name("list_price")
            FloatRange_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.list_price)
        }
        // beds, garage, hoa_fee and hoa_fee_optional use whole-number IntRange bounds. baths, sqft
        // and lot_sqft above use FloatRange, so a value such as 1.5 fits there.
        if (value.beds is Optional.Present) {
            writer.name("beds")
            IntRange_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.beds)
        }
        if (value.baths is Optional.Present) {
            writer.name("baths")
            FloatRange_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.baths)
        }
        if (value.sqft is Optional.Present) {
            writer.name("sqft")
            FloatRange_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.sqft)
        }
        if (value.lot_sqft is Optional.Present) {
            writer.name("lot_sqft")
            FloatRange_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.lot_sqft)
        }
        if (value.garage is Optional.Present) {
            writer.name("garage")
            IntRange_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.garage)
        }
        if (value.hoa_fee is Optional.Present) {
            writer.name("hoa_fee")
            IntRange_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.hoa_fee)
        }
        if (value.hoa_fee_optional is Optional.Present) {
            writer.name("hoa_fee_optional")
            IntRange_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.hoa_fee_optional)
        }
        // The three date windows share DateStringRange_InputAdapter, whose bounds are written
        // untyped through NullableAnyAdapter.
        if (value.open_house is Optional.Present) {
            writer.name("open_house")
            DateStringRange_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.open_house)
        }
        if (value.availability_date is Optional.Present) {
            writer.name("availability_date")
            DateStringRange_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.availability_date)
        }
        if (value.price_reduced_date is Optional.Present) {
            writer.name("price_reduced_date")
            DateStringRange_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.price_reduced_date)
        }
        // The boolean flags are three-state: Present(true) and Present(false) each send an
        // explicit value, Present(null) sends null, and Absent omits the key.
        if (value.new_construction is Optional.Present) {
            writer.name("new_construction")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.new_construction)
        }
        if (value.promotion_present is Optional.Present) {
            writer.name("promotion_present")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.promotion_present)
        }
        if (value.pending is Optional.Present) {
            writer.name("pending")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.pending)
        }
        if (value.contingent is Optional.Present) {
            writer.name("contingent")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.contingent)
        }
        if (value.foreclosure is Optional.Present) {
            writer.name("foreclosure")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.foreclosure)
        }
        if (value.has_tour is Optional.Present) {
            writer.name("has_tour")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.has_tour)
        }
        if (value.matterport is Optional.Present) {
            writer.name("matterport")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.matterport)
        }
        if (value.cats is Optional.Present) {
            writer.name("cats")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.cats)
        }
        if (value.dogs is Optional.Present) {
            writer.name("dogs")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.dogs)
        }
        if (value.no_pet_policy is Optional.Present) {
            writer.name("no_pet_policy")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.no_pet_policy)
        }
        if (value.no_pets_allowed is Optional.Present) {
            writer.name("no_pets_allowed")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.no_pets_allowed)
        }
        // tags and exclude_tags are separate keys, so a tag can be listed in both. This adapter
        // writes each list as given, without checking for overlap or duplicates.
        if (value.tags is Optional.Present) {
            writer.name("tags")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.tags)
        }
        if (value.exclude_tags is Optional.Present) {
            writer.name("exclude_tags")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.exclude_tags)
        }
        if (value.keywords is Optional.Present) {
            writer.name("keywords")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.keywords)
        }
        // property_id here is a nullable list of ids, unlike the single required string in the
        // other inputs. exclude_property_ids is written the same way.
        if (value.property_id is Optional.Present) {
            writer.name("property_id")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.property_id)
        }
        if (value.exclude_property_ids is Optional.Present) {
            writer.name("exclude_property_ids")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.exclude_property_ids)
        }
    }
}
