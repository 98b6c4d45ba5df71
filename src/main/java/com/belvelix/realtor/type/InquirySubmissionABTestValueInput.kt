/*
 * Names an A/B test and its variation. Unlike the other inputs, both fields are required.
 */
package com.belvelix.realtor.type

data class InquirySubmissionABTestValueInput(
  val ab_test_name: String,
  val variation: String
)
