/*
 * Bundles marketplace property details, estimates, agent and lender data into one inquiry input.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * property_info, address and property_id have no Optional wrapper or default, so every instance
 * must supply them.
 */
data class InquiryMarketplaceDataInput(
  val property_info: InquiryMarketplacePropertyInfoInput,
  val address: InquiryMarketplacePropertyAddressInput,
  val est_home_value: Optional<InquiryMarketplaceEstimatedHomeValueInput?> = Optional.Absent,
  val est_mortgage_balance: Optional<Int?> = Optional.Absent,
  val property_id: String,
  val agent_info: Optional<InquiryMarketplaceAgentInfoInput> = Optional.Absent,
  val lender_data: Optional<InquiryMarketplaceLenderDataInput> = Optional.Absent,
)
