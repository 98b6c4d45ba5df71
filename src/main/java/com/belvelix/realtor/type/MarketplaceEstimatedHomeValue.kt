package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

  /**
   * Estimates of a home's value.
   *
   * @param avm_home_value - The automated valuation model's estimated home value.
   * @param user_home_value - The user's estimated home value.
   */
data class MarketplaceEstimatedHomeValue(
  val avm_home_value: Optional<Int?> = Optional.Absent,
  val user_home_value: Optional<Int?> = Optional.Absent
)
