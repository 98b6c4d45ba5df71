package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class PromotionTypesInput(
  val rawValue: String
) {
  CASH_AT_CLOSING("CASH_AT_CLOSING"),
  FLEX_CASH("FLEX_CASH"),
  INCLUDED_APPLIANCES("INCLUDED_APPLIANCES"),
  REDUCED_RATES("REDUCED_RATES"),
  /**
   * UNKNOWN is a real schema value, separate from UNKNOWN__ below.
   */
  UNKNOWN("UNKNOWN"),
  UPGRADES("UPGRADES"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists the schema's values only; UNKNOWN__ is left out.
     */
    val type: EnumType = EnumType("PromotionTypesInput", listOf("CASH_AT_CLOSING", "FLEX_CASH",
        "INCLUDED_APPLIANCES", "REDUCED_RATES", "UNKNOWN", "UPGRADES"))

    /**
     * Safely read an enum value from a response, returning [UNKNOWN__] if the value is unknown to this schema.
     */
    fun safeValueOf(rawValue: String): PromotionTypesInput = values().firstOrNull {
      // Exact, case-sensitive match: "flex_cash" yields UNKNOWN__ rather than an exception.
      it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * The list of all known values, without UNKNOWN__.
     *
     * If you're processing a serialized value, use [safeValueOf]
     */
    fun knownValues() = arrayOf(CASH_AT_CLOSING, FLEX_CASH, INCLUDED_APPLIANCES, REDUCED_RATES,
        UNKNOWN, UPGRADES)
  }
}
