/*
 * Carries one optional lead validation id, left out of the input unless set.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class InquiryMarketplaceLenderDataInput(
  val lead_validation_id: Optional<String?> = Optional.Absent,
)
