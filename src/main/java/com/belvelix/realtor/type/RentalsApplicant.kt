/*
 * Holds one applicant's contact details as a GraphQL input; session, move-in date and message
 * default to Optional.Absent and are left out unless set.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional
import java.util.Date

data class RentalsApplicant(
  val visitor_id: String,
  val session_id: Optional<String?> = Optional.Absent,
  val first_name: String,
  val last_name: String,
  val email: String,
  val move_in_date: Optional<Date?> = Optional.Absent,
  val phone: String,
  val message: Optional<String?> = Optional.Absent
)
