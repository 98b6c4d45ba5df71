/*
 * Lead address input of city, postal code and state code; each is omitted unless set.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class LeadAddressData(
  val city: Optional<String?> = Optional.Absent,
  val postal_code: Optional<String?> = Optional.Absent,
  val state_code: Optional<String?> = Optional.Absent
)
