package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.SavedSearchSearchParam

/**
 * Write-only adapter for the search_params of SavedSearchUserQuery.
 */
object SavedSearchSearchParam_InputAdapter : Adapter<SavedSearchSearchParam> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SavedSearchSearchParam {
    // Always throws: this input type is never read from a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SavedSearchSearchParam,
  ) {
    // Each field below is optional on its own. Only Optional.Present fields produce output, so an
    // input with every field absent writes no fields. Fields of one kind share an adapter:
    // age_min, age_max and days_on_market use one, and the flags such as open_house, price_reduced
    // and discovery_mode use another. The names and ids use a third.
    if (value.age_min is Optional.Present) {
      writer.v0("age_min")
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.age_min)
    }
    if (value.age_max is Optional.Present) {
      writer.v0("age_max")
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.age_max)
    }
    if (value.area_type is Optional.Present) {
      writer.v0("area_type")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.area_type)
    }
    if (value.city_slug_id is Optional.Present) {
      writer.v0("city_slug_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.city_slug_id)
    }
    if (value.commute_address is Optional.Present) {
      writer.v0("commute_address")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.commute_address)
    }
    if (value.county_needed_for_unique is Optional.Present) {
      writer.v0("county_needed_for_unique")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters,
          value.county_needed_for_unique)
    }
    if (value.days_on_market is Optional.Present) {
      writer.v0("days_on_market")
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.days_on_market)
    }
    if (value.discovery_mode is Optional.Present) {
      writer.v0("discovery_mode")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.discovery_mode)
    }
    if (value.location is Optional.Present) {
      writer.v0("location")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.location)
    }
    if (value.location_ids is Optional.Present) {
      writer.v0("location_ids")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.location_ids)
    }
    // draw_boundary uses the same adapter as bounding_box in SchoolDistrictSearchCriteria, not the
    // one used by the text fields around it.
    if (value.draw_boundary is Optional.Present) {
      writer.v0("draw_boundary")
      Adapters.e(Adapters.m).toJson(writer, customScalarAdapters, value.draw_boundary)
    }
    if (value.map_viewport_url is Optional.Present) {
      writer.v0("map_viewport_url")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.map_viewport_url)
    }
    if (value.open_house is Optional.Present) {
      writer.v0("open_house")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.open_house)
    }
    if (value.price_reduced is Optional.Present) {
      writer.v0("price_reduced")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.price_reduced)
    }
    if (value.show_new_listings is Optional.Present) {
      writer.v0("show_new_listings")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.show_new_listings)
    }
    if (value.slug_id is Optional.Present) {
      writer.v0("slug_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.slug_id)
    }
  }
}
