/*
 * Wraps one required inquiry submission as a GraphQL input object.
 */
package com.belvelix.realtor.type

data class InquiryConsentSubmissionInput(
  val inquiry: InquirySubmissionInput,
)
