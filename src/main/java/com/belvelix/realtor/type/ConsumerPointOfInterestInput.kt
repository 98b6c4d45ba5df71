/*
 * Point-of-interest input with every field optional: Absent fields are left out, while
 * Optional.Present(null) sends an explicit null.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class ConsumerPointOfInterestInput(
  val category: Optional<String?> = Optional.Absent,
  val state_code: Optional<String?> = Optional.Absent,
  val postal_code: Optional<String?> = Optional.Absent,
  val city: Optional<String?> = Optional.Absent,
  val line1: Optional<String?> = Optional.Absent,
)
