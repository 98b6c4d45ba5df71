/*
 * Carries optional details of a requested tour. Every field defaults to Absent, so fields that are
 * never set are left out of the input.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional
import java.util.Date

data class InquiryRequestedTourDataInput(
  val tour_date: Optional<Date?> = Optional.Absent,
  val tour_source_confirmation_id: Optional<String?> = Optional.Absent,
  val tour_timezone_name: Optional<String?> = Optional.Absent
)
