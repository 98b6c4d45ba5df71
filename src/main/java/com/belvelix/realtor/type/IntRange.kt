/*
 * Integer bounds whose min and max are each omitted unless given a value.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class IntRange(
  val min: Optional<Int?> = Optional.Absent,
  val max: Optional<Int?> = Optional.Absent
)
