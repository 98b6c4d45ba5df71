/*
 * Serializes a SavedSearchSearchParam input into JSON field by field and rejects reading. Each
 * field is written only when it is Optional.Present, in the fixed order of the checks, so a value
 * with only price_reduced set becomes just "price_reduced": true inside the enclosing object. The
 * adapter chosen for each field sets its JSON type: ints for the age fields and days_on_market,
 * booleans for the flags, an untyped adapter for draw_boundary and strings for the rest.
 * SavedSearchUserQuery_InputAdapter reaches this adapter by wrapping it in obj(), which supplies
 * the surrounding braces.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SavedSearchSearchParam

object SavedSearchSearchParam_InputAdapter : Adapter<SavedSearchSearchParam> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SavedSearchSearchParam {
    // Only toJson applies to an input type, so any read fails immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SavedSearchSearchParam,
  ) {
    // age_min and age_max are sent as given, each based on its own presence, with no comparison
    // between them.
    if (value.age_min is Optional.Present) {
      writer.name("age_min")
      // NullableIntAdapter writes a Kotlin Int, so Present(30) becomes "age_min": 30 and
      // Present(null) becomes "age_min": null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.age_min)
    }
    if (value.age_max is Optional.Present) {
      writer.name("age_max")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.age_max)
    }
    if (value.area_type is Optional.Present) {
      writer.name("area_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.area_type)
    }
    if (value.city_slug_id is Optional.Present) {
      writer.name("city_slug_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city_slug_id)
    }
    if (value.commute_address is Optional.Present) {
      writer.name("commute_address")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.commute_address)
    }
    if (value.county_needed_for_unique is Optional.Present) {
      writer.name("county_needed_for_unique")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.county_needed_for_unique)
    }
    if (value.days_on_market is Optional.Present) {
      writer.name("days_on_market")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.days_on_market)
    }
    if (value.discovery_mode is Optional.Present) {
      writer.name("discovery_mode")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.discovery_mode)
    }
    if (value.location is Optional.Present) {
      writer.name("location")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.location)
    }
    if (value.location_ids is Optional.Present) {
      writer.name("location_ids")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.location_ids)
    }
    if (value.draw_boundary is Optional.Present) {
      writer.name("draw_boundary")
      // NullableAnyAdapter writes whatever the value holds, such as a map, list or scalar, so the
      // JSON shape of draw_boundary comes from the caller's Kotlin value and not from a fixed
      // field type.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.draw_boundary)
    }
    if (value.map_viewport_url is Optional.Present) {
      writer.name("map_viewport_url")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.map_viewport_url)
    }
    if (value.open_house is Optional.Present) {
      writer.name("open_house")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.open_house)
    }
    if (value.price_reduced is Optional.Present) {
      writer.name("price_reduced")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.price_reduced)
    }
    if (value.show_new_listings is Optional.Present) {
      writer.name("show_new_listings")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.show_new_listings)
    }
    if (value.slug_id is Optional.Present) {
      writer.name("slug_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug_id)
    }
  }
}
