/*
 * Groups optional form-context fields for an inquiry; each defaults to Optional.Absent, so Apollo
 * leaves unset fields out of the request instead of sending null.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class InquiryFormInput(
  val name: Optional<String?> = Optional.Absent,
  val variant: Optional<String?> = Optional.Absent,
  val target: Optional<String?> = Optional.Absent,
  val referral: Optional<String?> = Optional.Absent,
  val page_name: Optional<String?> = Optional.Absent,
  val ab_test: Optional<List<InquirySubmissionABTestValueInput>> = Optional.Absent,
  val platformSource: Optional<String?> = Optional.Absent,
)
