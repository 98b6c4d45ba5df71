/*
 * Holds the filters for a property search as one immutable value whose fields are each wrapped in
 * Apollo's Optional and default to Optional.Absent. A caller builds it with named arguments,
 * setting only the filters it needs, while the rest stay absent. Absent and Optional.Present(null)
 * are distinct states, so a nullable field can be left out or set to an explicit null.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * As a data class, equals, hashCode and copy cover every field, so copy(beds =
 * Optional.Present(x)) gives a changed criteria and leaves the original untouched. The range and
 * date fields have a non-null inner type, so they take Absent or a present value but never
 * Present(null). The list fields also allow null entries inside the list.
 */
data class PropertySearchCriteria(
  val address: Optional<String?> = Optional.Absent,
  val allow_not_exists: Optional<List<String?>?> = Optional.Absent,
  val exists: Optional<List<String?>?> = Optional.Absent,
  val boundary: Optional<Any?> = Optional.Absent,
  val city: Optional<String?> = Optional.Absent,
  val locations: Optional<List<SearchAPILocations?>?> = Optional.Absent,
  val listing_key: Optional<String?> = Optional.Absent,
  val nearby: Optional<SearchAPINearby?> = Optional.Absent,
  val neighborhoods: Optional<List<SearchAPINeighborhoods?>?> = Optional.Absent,
  val new_construction: Optional<Boolean?> = Optional.Absent,
  val property_id: Optional<List<String?>?> = Optional.Absent,
  val postal_code: Optional<String?> = Optional.Absent,
  val state_code: Optional<String?> = Optional.Absent,
  val has_photos: Optional<Boolean?> = Optional.Absent,
  val street_name: Optional<String?> = Optional.Absent,
  val street_full_name: Optional<String?> = Optional.Absent,
  val status: Optional<List<HomeStatus?>?> = Optional.Absent,
  val sold_date: Optional<DateStringRange> = Optional.Absent,
  val sold_date_search: Optional<DateStringRange> = Optional.Absent,
  val sold_date_unsuppressed: Optional<DateStringRange> = Optional.Absent,
  val sold_price_unsuppressed: Optional<IntRange> = Optional.Absent,
  val sqft: Optional<FloatRange> = Optional.Absent,
  val type: Optional<List<String?>?> = Optional.Absent,
  val building_id: Optional<String?> = Optional.Absent,
  val street_first_letter: Optional<String?> = Optional.Absent,
  val owner_names: Optional<String?> = Optional.Absent,
  val all_owner_names: Optional<String?> = Optional.Absent,
  val historic_source_listing_id: Optional<List<String?>?> = Optional.Absent,
  val property_subdivision_name: Optional<String?> = Optional.Absent,
  val beds: Optional<IntRange> = Optional.Absent,
  val baths: Optional<FloatRange> = Optional.Absent,
  val list_price: Optional<FloatRange> = Optional.Absent,
  val lot_sqft: Optional<FloatRange> = Optional.Absent,
  val year_built: Optional<IntRange> = Optional.Absent,
)
