package com.belvelix.realtor.type

/**
 * Input for A/B test indexing
 *
 * @param ab_test_name The name of the A/B test
 * @param variation the variation of the A/B test
 */
data class LeadSubmissionABTestValue(
  val ab_test_name: String,
  val variation: String
)
