/*
 * Call details for an inquiry, with time_of_call held as a java.util.Date.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional
import java.util.Date

/**
 * Absent fields are left out, while Optional.Present(null) sends an explicit null instead.
 */
data class InquiryCallDataInput(
  val time_of_call: Optional<Date?> = Optional.Absent,
  val receiver_phone: Optional<String?> = Optional.Absent,
  val advertiser_id: Optional<String?> = Optional.Absent,
  val advertiser_type: Optional<CONSUMER_ADVERTISER_TYPE?> = Optional.Absent
)
