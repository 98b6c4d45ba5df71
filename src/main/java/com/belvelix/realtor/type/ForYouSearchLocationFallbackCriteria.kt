package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional
import java.util.Date

/**
 * Search location fallback criteria.
 */
data class ForYouSearchLocationFallbackCriteria(
  val visitor_id: String,
  val last_visited_date: Optional<Date?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val city: String,
  val county: Optional<String?> = Optional.Absent,
  val state_code: String,
  val filter_by: Optional<List<FilterTypeInput?>?> = Optional.Absent,
  val fallback_override: Optional<Boolean?> = Optional.Absent
)
