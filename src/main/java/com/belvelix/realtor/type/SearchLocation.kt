/*
 * Input needing a location string; buffer and viewport_boundary stay Absent, hence omitted, unless
 * set.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class SearchLocation(
  val location: String,
  val buffer: Optional<Double?> = Optional.Absent,
  val viewport_boundary: Optional<Any?> = Optional.Absent
)
