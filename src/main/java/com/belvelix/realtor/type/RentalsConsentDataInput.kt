/*
 * Holds consent details for a rental request; only tcpa_language is required, other fields default
 * to Optional.Absent.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class RentalsConsentDataInput(
  val consenting_parties: Optional<List<RentalsConsentPartyDataInput>?> = Optional.Absent,
  val jornaya_id: Optional<String?> = Optional.Absent,
  val tcpa_language: String,
  val trusted_form_cert_url: Optional<String?> = Optional.Absent
)
