package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Broker data attached to a lead; every field is optional.
 */
data class LeadBroker(
  val advertiser_id: Optional<String?> = Optional.Absent,
  val lex_id: Optional<String?> = Optional.Absent,
  val type: Optional<String?> = Optional.Absent,
)
