/*
 * Holds a consumer profile update as a GraphQL input in which every field defaults to
 * Optional.Absent, so only fields wrapped in Optional.Present are sent.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Present(null) differs from Absent: it sends an explicit null for that field.
 */
data class ConsumerProfileUpdateInput(
  val first_name: Optional<String?> = Optional.Absent,
  val last_name: Optional<String?> = Optional.Absent,
  val phone_number: Optional<String?> = Optional.Absent,
  val home_address: Optional<ConsumerProfileHomeAddressInput?> = Optional.Absent,
  val image_url: Optional<String?> = Optional.Absent,
  val point_of_entry: Optional<String?> = Optional.Absent,
  val points_of_interest: Optional<List<ConsumerPointOfInterestInput?>?> = Optional.Absent,
  val site_of_origin: Optional<String?> = Optional.Absent,
  val registration_source: Optional<String?> = Optional.Absent,
  val registration_type: Optional<String?> = Optional.Absent,
  val tenant_id: Optional<String?> = Optional.Absent,
  val seller_report: Optional<Boolean?> = Optional.Absent
)
