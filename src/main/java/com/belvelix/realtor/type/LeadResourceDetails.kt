package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Resource details to be submitted in a lead submission
 *
 * @param address Address details for resource
 */
data class LeadResourceDetails(
  val address: Optional<LeadAddressData?> = Optional.Absent
)
