/*
 * Holds a lead's details as an Apollo GraphQL input value. Each field is wrapped in Optional, so a
 * caller sets only the fields it has and the rest stay unset.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, which Apollo leaves out of the input entirely, whereas
 * Optional.Present(null) sends an explicit null; for example LeadData(phone = Optional.Present(x))
 * carries only phone.
 */
data class LeadData(
  val email: Optional<String?> = Optional.Absent,
  val last_name: Optional<String?> = Optional.Absent,
  val first_name: Optional<String?> = Optional.Absent,
  val phone: Optional<String?> = Optional.Absent,
  val tour_datetime: Optional<LeadTourDateTime?> = Optional.Absent,
  val move_in_date: Optional<String?> = Optional.Absent,
  val message: Optional<LeadMessage?> = Optional.Absent,
  val is_military_agent: Optional<Boolean?> = Optional.Absent,
  val lender_data: Optional<LenderData?> = Optional.Absent,
  val call_data: Optional<CallData?> = Optional.Absent,
  val tour_type: Optional<String?> = Optional.Absent,
  val timeframe: Optional<String?> = Optional.Absent,
  val sell_by_date: Optional<SellByDate?> = Optional.Absent,
  val floor_plan_name: Optional<String?> = Optional.Absent,
  val marketplace: Optional<MarketplaceData?> = Optional.Absent,
  val user_intent: Optional<String?> = Optional.Absent,
  val redirect_url: Optional<String?> = Optional.Absent,
  val application_id: Optional<String?> = Optional.Absent,
  val agent_application_acceptance_status: Optional<String?> = Optional.Absent,
  val application_processor_name: Optional<String?> = Optional.Absent,
  val tour_data: Optional<List<RequestedTourData?>?> = Optional.Absent,
  val application_submission_form: Optional<ApplicationSubmissionFormInput?> = Optional.Absent,
)
