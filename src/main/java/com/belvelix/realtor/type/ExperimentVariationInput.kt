package com.belvelix.realtor.type

/**
 * Input object representing a single variation information
 */
data class ExperimentVariationInput(
  /**
   * Name of the experiment
   */
  val experiment_name: String,
  /**
   * Name of the variation
   */
  val variation: String,
)
