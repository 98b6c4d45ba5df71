package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

  /**
   * Lender data of the marketplace.
   *
   * @param lead_validation_id - the lead validation id.
   */
data class MarketplaceLenderData(
  val lead_validation_id: Optional<String?> = Optional.Absent
)
