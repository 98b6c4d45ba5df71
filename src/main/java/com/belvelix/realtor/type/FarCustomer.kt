package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Customer account details
 */
data class FarCustomer(
  /**
   * Agent ID of the customer
   */
  val agent_id: String,
  /**
   * Profile ID of the customer
   */
  val profile_id: Optional<String?> = Optional.Absent,
  /**
   * Whether the customer is monetized
   */
  val is_monetized: Boolean,
)
