package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Which homes "you might also like" are asked for after a lead. Only property_id is required; each
 * Optional left Absent is omitted from the input.
 */
data class YMALInput(
  val property_id: String,
  val status: Optional<HomeStatus?> = Optional.Absent,
  val source_type: Optional<String?> = Optional.Absent,
  val ymal_type: Optional<YmalType?> = Optional.Absent,
  val algorithm: Optional<YamlInputAlgorithm?> = Optional.Absent,
)
