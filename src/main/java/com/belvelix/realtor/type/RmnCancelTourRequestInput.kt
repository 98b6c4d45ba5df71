package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Input for canceling a tour request
 */
@Suppress("UNCHECKED_CAST")
data class RmnCancelTourRequestInput(
  val listing_id: Optional<String?> = Optional.Absent,
  val property_id: String,
)
