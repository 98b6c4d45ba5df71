/*
 * Wraps one agent name, which cannot be null once present.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class InquiryMarketplaceAgentInfoInput(
  val name: Optional<String> = Optional.Absent,
)
