/*
 * Home address input where every field is optional; only fields set to Optional.Present are
 * written when the input is serialized.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class ConsumerProfileHomeAddressInput(
  val line1: Optional<String?> = Optional.Absent,
  val city: Optional<String?> = Optional.Absent,
  val state_code: Optional<String?> = Optional.Absent,
  val postal_code: Optional<String?> = Optional.Absent,
  val country: Optional<String?> = Optional.Absent,
)
