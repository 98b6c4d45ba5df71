package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Saved search search params object
 */
data class SavedSearchSearchParam(
  val age_min: Optional<Int?> = Optional.Absent,
  val age_max: Optional<Int?> = Optional.Absent,
  val area_type: Optional<String?> = Optional.Absent,
  val city_slug_id: Optional<String?> = Optional.Absent,
  val commute_address: Optional<String?> = Optional.Absent,
  val county_needed_for_unique: Optional<Boolean?> = Optional.Absent,
  val days_on_market: Optional<Int?> = Optional.Absent,
  val discovery_mode: Optional<Boolean?> = Optional.Absent,
  val location: Optional<String?> = Optional.Absent,
  val location_ids: Optional<String?> = Optional.Absent,
  val draw_boundary: Optional<Any?> = Optional.Absent,
  val map_viewport_url: Optional<String?> = Optional.Absent,
  val open_house: Optional<Boolean?> = Optional.Absent,
  val price_reduced: Optional<Boolean?> = Optional.Absent,
  val show_new_listings: Optional<Boolean?> = Optional.Absent,
  val slug_id: Optional<String?> = Optional.Absent
)
