package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Lead form used in submission
 *
 * @param name name of lead form
 * @param variant variant of lead form
 * @param target lead form target
 * @param referral referral information
 * @param ab_test A/B test values
 */
data class LeadForm(
  val name: Optional<String?> = Optional.Absent,
  val variant: Optional<String?> = Optional.Absent,
  val target: Optional<String?> = Optional.Absent,
  val referral: Optional<String?> = Optional.Absent,
  val page_name: Optional<String?> = Optional.Absent,
  val ab_test: Optional<List<LeadSubmissionABTestValue>?> = Optional.Absent
)
