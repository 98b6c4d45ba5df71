package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

  /**
   * Marketplace data for a property.
   *
   * @param property_info - information about the subject property
   * @param address - address of the property
   * @param est_home_value - estimated values of home
   * @param est_mortgage_balance - estimated mortgage balance
   * @param property_id - id of the property
   * @param agent_info - information about the agent
   * @param lender_data - the lender data
   */
data class MarketplaceData(
  val property_info: MarketplacePropertyInfo,
  val address: MarketplacePropertyAddress,
  val est_home_value: Optional<MarketplaceEstimatedHomeValue> = Optional.Absent,
  val est_mortgage_balance: Optional<Int?> = Optional.Absent,
  val property_id: String,
  val agent_info: Optional<MarketplaceAgentInfo?> = Optional.Absent,
  val lender_data: Optional<MarketplaceLenderData?> = Optional.Absent
)
