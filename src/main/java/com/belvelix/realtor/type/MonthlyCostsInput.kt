package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Monthly costs related to home
 *
 * @param hoa_fees - HOA fees
 * @param home_insurance - Cost of home insurance
 */
data class MonthlyCostsInput(
  val hoa_fees: Optional<Int?> = Optional.Absent,
  val home_insurance: Optional<Int?> = Optional.Absent,
)
