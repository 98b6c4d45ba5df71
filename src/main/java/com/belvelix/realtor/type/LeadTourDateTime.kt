package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional
import java.util.Date

/**
 * The tour time of a lead; each field is sent only when Present.
 */
data class LeadTourDateTime(
  val datetime: Optional<Date?> = Optional.Absent,
  val `enum`: Optional<String?> = Optional.Absent,
  val `value`: Optional<String?> = Optional.Absent
)
