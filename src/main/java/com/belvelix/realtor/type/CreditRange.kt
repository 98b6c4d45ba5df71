package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class CreditRange(
  val rawValue: String
) {
  /**
   * The rawValue strings are capitalized, and matching is exact. For example, "excellent" resolves
   * to UNKNOWN__ rather than throwing.
   */
  Excellent("Excellent"),
  Fair("Fair"),
  Good("Good"),
  Poor("Poor"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out of options, so only the four schema values are listed here.
     */
    val type: EnumType = EnumType(
          name = "CreditRange",
          values = listOf(
            "Excellent",
            "Fair",
            "Good",
            "Poor"
          )
        )

    /**
     * Returns the list of values this enum can take, excluding UNKNOWN__
     */
    fun knownValues(): Array<CreditRange> = CreditRange.values()
        .filter { it != UNKNOWN__ }
        .toTypedArray()

    /**
     * Returns the enum constant of this type with the specified rawValue string.
     */
    fun safeValueOf(rawValue: String): CreditRange = CreditRange.values()
        .firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
