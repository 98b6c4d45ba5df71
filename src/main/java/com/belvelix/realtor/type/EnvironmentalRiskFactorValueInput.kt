/*
 * Three-level risk enum for GraphQL; knownValues and the schema type omit UNKNOWN__, which
 * safeValueOf returns for raw strings matching no constant.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class EnvironmentalRiskFactorValueInput(
  val rawValue: String
) {
  MINIMAL("MINIMAL"),
  MODERATE("MODERATE"),
  SEVERE("SEVERE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("EnvironmentalRiskFactorValueInput", listOf("MINIMAL", "MODERATE", "SEVERE"))

    fun knownValues(): Array<EnvironmentalRiskFactorValueInput> = arrayOf(MINIMAL, MODERATE, SEVERE)

    /**
     * Exact, case-sensitive match: "SEVERE" maps to SEVERE, while "severe" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): EnvironmentalRiskFactorValueInput = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
