/*
 * Maps tour timeframe strings to enum constants. UNKNOWN__ serves as the fallback for any string
 * that matches no other constant.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * Represents the various timeframes for scheduling a tour
 */
enum class RmnTourTimeframeInput(
  val rawValue: String
) {
  ANYTIME("ANYTIME"),

  ASAP("ASAP"),

  OVER_THE_WEEKEND("OVER_THE_WEEKEND"),

  WITHIN_TWO_TO_THREE_DAYS("WITHIN_TWO_TO_THREE_DAYS"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema value list names only the four real timeframes and leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType(
      name = "RmnTourTimeframeInput",
      values = listOf(
        "ANYTIME",
        "ASAP",
        "OVER_THE_WEEKEND",
        "WITHIN_TWO_TO_THREE_DAYS"
      )
    )

    /**
     * Returns the same four constants as the schema list, without UNKNOWN__.
     */
    fun knownValues(): Array<RmnTourTimeframeInput> = arrayOf(
      ANYTIME,
      ASAP,
      OVER_THE_WEEKEND,
      WITHIN_TWO_TO_THREE_DAYS
    )

    fun safeValueOf(rawValue: String): RmnTourTimeframeInput {
      // Scans every constant, UNKNOWN__ included. For example, "ASAP" gives ASAP, while "SOON"
      // matches nothing and falls back to UNKNOWN__.
      return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
