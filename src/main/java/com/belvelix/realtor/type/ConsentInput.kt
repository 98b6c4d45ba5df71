/*
 * GraphQL consent input: only tcpa_language is required, and any field left Optional.Absent is
 * omitted from the serialized input.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class ConsentInput(
  val suggestion_id: Optional<String?> = Optional.Absent,
  val consenting_parties: Optional<List<ConsentingPartiesInput>> = Optional.Absent,
  val tcpa_language: String,
  val jornaya_id: Optional<String?> = Optional.Absent,
  val trusted_form_cert_url: Optional<String?> = Optional.Absent,
)
