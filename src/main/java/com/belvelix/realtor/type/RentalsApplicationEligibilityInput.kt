/*
 * Input with a required property_id and an optional listing_id that is omitted while Absent.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class RentalsApplicationEligibilityInput(
  val property_id: String,
  val listing_id: Optional<String?> = Optional.Absent
)
