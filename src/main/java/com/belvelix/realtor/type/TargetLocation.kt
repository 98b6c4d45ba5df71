package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Target geo location
 *
 * @param coordinates List of coordinates
 */
data class TargetLocation(
  val coordinates: Optional<List<Double>?> = Optional.Absent
)
