/*
 * Holds optional filters for a school district search, passed as a GraphQL input value through
 * Apollo's Optional wrapper.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Absent, so an unset filter is left out of the request rather than sent
 * as null.
 */
data class SchoolDistrictSearchCriteria(
  val county: Optional<String?> = Optional.Absent,
  val city: Optional<String?> = Optional.Absent,
  val postal_code: Optional<String?> = Optional.Absent,
  val state_code: Optional<String?> = Optional.Absent,
  val neighborhood: Optional<String?> = Optional.Absent,
  val bounding_box: Optional<Any?> = Optional.Absent,
  val polygon: Optional<Any?> = Optional.Absent,
)
