package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * The home search filter sent with HomeSearch and saved searches. Every field defaults to
 * Optional.Absent, so only the criteria a caller names are sent; Present(null) sends an explicit
 * null. Holds the fields the app's own code reads and writes.
 */
data class HomeSearchCriteria(
  val address: Optional<String?> = Optional.Absent,
  val postal_code: Optional<String?> = Optional.Absent,
  val neighborhood: Optional<String?> = Optional.Absent,
  val city: Optional<String?> = Optional.Absent,
  val state_code: Optional<String?> = Optional.Absent,
  val county: Optional<List<String?>?> = Optional.Absent,
  val school_id: Optional<List<String?>?> = Optional.Absent,
  val school_district_id: Optional<List<String?>?> = Optional.Absent,
  val boundary: Optional<Any?> = Optional.Absent,
  val commute: Optional<CommuteFilter?> = Optional.Absent,
  val status: Optional<List<HomeStatus>?> = Optional.Absent,
  val type: Optional<List<String?>?> = Optional.Absent,
  val sub_type: Optional<List<String?>?> = Optional.Absent,
  val source_listing_id: Optional<String?> = Optional.Absent,
  val list_price: Optional<FloatRange> = Optional.Absent,
  val beds: Optional<IntRange> = Optional.Absent,
  val baths: Optional<FloatRange> = Optional.Absent,
  val sqft: Optional<FloatRange> = Optional.Absent,
  val lot_sqft: Optional<FloatRange> = Optional.Absent,
  val garage: Optional<IntRange> = Optional.Absent,
  val hoa_fee: Optional<IntRange> = Optional.Absent,
  val hoa_fee_optional: Optional<IntRange> = Optional.Absent,
  val open_house: Optional<DateStringRange> = Optional.Absent,
  val availability_date: Optional<DateStringRange> = Optional.Absent,
  val price_reduced_date: Optional<DateStringRange> = Optional.Absent,
  val new_construction: Optional<Boolean?> = Optional.Absent,
  val promotion_present: Optional<Boolean?> = Optional.Absent,
  val pending: Optional<Boolean?> = Optional.Absent,
  val contingent: Optional<Boolean?> = Optional.Absent,
  val foreclosure: Optional<Boolean?> = Optional.Absent,
  val has_tour: Optional<Boolean?> = Optional.Absent,
  val matterport: Optional<Boolean?> = Optional.Absent,
  val cats: Optional<Boolean?> = Optional.Absent,
  val dogs: Optional<Boolean?> = Optional.Absent,
  val no_pet_policy: Optional<Boolean?> = Optional.Absent,
  val no_pets_allowed: Optional<Boolean?> = Optional.Absent,
  val tags: Optional<List<String?>?> = Optional.Absent,
  val exclude_tags: Optional<List<String?>?> = Optional.Absent,
  val keywords: Optional<List<String?>?> = Optional.Absent,
  val property_id: Optional<List<String?>?> = Optional.Absent,
  val exclude_property_ids: Optional<List<String?>?> = Optional.Absent,
)
