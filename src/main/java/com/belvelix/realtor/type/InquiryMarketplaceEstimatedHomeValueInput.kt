/*
 * Holds two optional integer home values; any field left Absent is omitted from the input.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class InquiryMarketplaceEstimatedHomeValueInput(
  val avm_home_value: Optional<Int?> = Optional.Absent,
  val user_home_value: Optional<Int?> = Optional.Absent,
)
