/*
 * Input holding an optional name, left out of requests unless set.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class MarketplaceAgentInfo(
  val name: Optional<String?> = Optional.Absent,
)
