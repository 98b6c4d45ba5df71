/*
 * Carries an optional risk level for flood, fire, air, heat and wind; each defaults to Absent,
 * which differs from Present(null), an explicit null.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class EnvironmentalRiskFactorInput(
  val flood: Optional<EnvironmentalRiskFactorValueInput?> = Optional.Absent,
  val fire: Optional<EnvironmentalRiskFactorValueInput?> = Optional.Absent,
  val air: Optional<EnvironmentalRiskFactorValueInput?> = Optional.Absent,
  val heat: Optional<EnvironmentalRiskFactorValueInput?> = Optional.Absent,
  val wind: Optional<EnvironmentalRiskFactorValueInput?> = Optional.Absent
)
