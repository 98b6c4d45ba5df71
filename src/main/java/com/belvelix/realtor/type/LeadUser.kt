package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * The user who submits a lead; each field is sent only when Present.
 */
data class LeadUser(
  val visitor_id: Optional<String?> = Optional.Absent,
  val session_id: Optional<String?> = Optional.Absent,
  val member_id: Optional<String?> = Optional.Absent,
  val is_logged_in: Optional<Boolean?> = Optional.Absent
)
