/*
 * Holds optional client and device details as a GraphQL input object, with an optional nested UTM
 * input.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional
import java.util.Date

/**
 * Each field defaults to Optional.Absent, which Apollo leaves out of the request, while
 * Optional.Present(null) sends an explicit null.
 */
data class ClientInfo(
  val time: Optional<Date?> = Optional.Absent,
  val timezone_name: Optional<String?> = Optional.Absent,
  val ip_address: Optional<String?> = Optional.Absent,
  val user_agent: Optional<String?> = Optional.Absent,
  val device_type: Optional<String?> = Optional.Absent,
  val app_name: Optional<String?> = Optional.Absent,
  val os: Optional<String?> = Optional.Absent,
  val name: Optional<String?> = Optional.Absent,
  val version: Optional<String?> = Optional.Absent,
  val environment: Optional<String?> = Optional.Absent,
  val utm: Optional<LeadUtmInput?> = Optional.Absent
)
