/*
 * Tour request input where every field defaults to Absent and thus is omitted;
 * Optional.Present(null) instead sends an explicit null.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional
import java.util.Date

data class RequestedTourData(
  val tour_date: Optional<Date?> = Optional.Absent,
  val tour_source_confirmation_id: Optional<String?> = Optional.Absent,
  val tour_source_name: Optional<String?> = Optional.Absent,
  val tour_type: Optional<String?> = Optional.Absent,
)
