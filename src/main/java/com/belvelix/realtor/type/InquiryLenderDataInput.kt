/*
 * Carries optional lender answers for an inquiry; each field stays omitted unless set, and may be
 * explicitly null when present.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class InquiryLenderDataInput(
  val contact_is_ok: Optional<Boolean?> = Optional.Absent,
  val military: Optional<Boolean?> = Optional.Absent,
  val credit_range: Optional<CreditRange?> = Optional.Absent,
  val lead_validation_id: Optional<String?> = Optional.Absent,
)
