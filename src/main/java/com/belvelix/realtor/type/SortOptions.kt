/*
 * Input object whose five fields default to Optional.Absent, so any field left unset is omitted
 * from the serialized request.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class SortOptions(
  val costar_total: Optional<Int?> = Optional.Absent,
  val non_costar_total: Optional<Int?> = Optional.Absent,
  val prioritized_total: Optional<Int?> = Optional.Absent,
  val non_prioritized_total: Optional<Int?> = Optional.Absent,
  val variation: Optional<String?> = Optional.Absent,
)
