/*
 * Holds client context for an inquiry as an Apollo GraphQL input; every field, including the
 * nested UTM data, defaults to Optional.Absent and is left out unless set.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional
import java.util.Date

/**
 * Absent fields are left out of the sent input, while Optional.Present(null) sends an explicit
 * null.
 */
data class InquiryClientInfoInput(
  val time: Optional<Date?> = Optional.Absent,
  val ip_address: Optional<String?> = Optional.Absent,
  val user_agent: Optional<String?> = Optional.Absent,
  val device_type: Optional<String?> = Optional.Absent,
  val app_name: Optional<String?> = Optional.Absent,
  val os: Optional<String?> = Optional.Absent,
  val name: Optional<String?> = Optional.Absent,
  val version: Optional<String?> = Optional.Absent,
  val environment: Optional<String?> = Optional.Absent,
  val utm: Optional<InquiryUtmInput?> = Optional.Absent,
)
