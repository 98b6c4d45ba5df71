/*
 * Bundles page, experience, platform and version values into one search criteria input.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class MapOptionsSearchCriteriaInput(
  val page: MapOptionsPageInput,
  val sub_page: Optional<MapOptionsSubPageInput?> = Optional.Absent,
  val experience: MapOptionsExperienceInput,
  val platform: MapOptionsPlatformInput,
  val platform_version: String,
  val client_version: String,
  val config_version: Any,
  val experiment_variations: Optional<List<ExperimentVariationInput?>?> = Optional.Absent,
)
