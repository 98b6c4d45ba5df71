/*
 * Bundles one application submission: property, eligibility status, applicant, form metadata and
 * client info, with listing and consent omitted unless given.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class RentalsApplicationSubmissionInput(
  val property_id: String,
  val listing_id: Optional<String?> = Optional.Absent,
  val listing_eligibility: RentalsApplicationEligibilityStatus,
  val applicant: RentalsApplicant,
  val form: RentalsLeadFormInputMetaInput,
  val client: RentalsClientInfoInput,
  val consent: Optional<RentalsConsentDataInput?> = Optional.Absent
)
