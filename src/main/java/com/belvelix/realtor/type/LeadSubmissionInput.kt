package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * A lead sent with submit_lead. user, client, resource and data are required; every other field
 * defaults to Optional.Absent and is then left out of the request.
 */
data class LeadSubmissionInput(
  val method: Optional<String?> = Optional.Absent,
  val user: LeadUser,
  val form: Optional<LeadForm?> = Optional.Absent,
  val client: ClientInfo,
  val resource: LeadResource,
  val `data`: LeadData,
  val type: Optional<String?> = Optional.Absent,
  val broker: Optional<LeadBroker?> = Optional.Absent,
  val customers: Optional<List<LeadCustomer>?> = Optional.Absent,
  val user_history: Optional<Any?> = Optional.Absent,
  val consent: Optional<ConsentDataInput?> = Optional.Absent,
)
