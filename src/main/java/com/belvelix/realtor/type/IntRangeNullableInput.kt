/*
 * Integer bounds input plus an include_null_values flag; each field is omitted unless set.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class IntRangeNullableInput(
  val min: Optional<Int?> = Optional.Absent,
  val max: Optional<Int?> = Optional.Absent,
  val include_null_values: Optional<Boolean?> = Optional.Absent
)
