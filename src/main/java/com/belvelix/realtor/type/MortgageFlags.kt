package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Input flags for the mortgage module
 */
data class MortgageFlags(
  val apply_veterans_benefits: Optional<Boolean?> = Optional.Absent,
)
