package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Accept a set of moving lead data
 */
data class MovingLeadData(
  val move_date: String,
  val first_name: String,
  val last_name: String,
  val from_email: String,
  val phone_work: Optional<String?> = Optional.Absent,
  val phone_home: Optional<String?> = Optional.Absent,
  val phone_cell: Optional<String?> = Optional.Absent,
  val best_call_time: Optional<String?> = Optional.Absent,
  val contact_at_work: Optional<String?> = Optional.Absent,
  val comment: Optional<String?> = Optional.Absent,
  val lead_source: Optional<String?> = Optional.Absent,
  val test_mode: Optional<Int?> = Optional.Absent,
  val live: Optional<Int?> = Optional.Absent,
  val move_type: String,
  val move_size: Int,
  val from_zip: String,
  val to_zip: Optional<String?> = Optional.Absent,
)
