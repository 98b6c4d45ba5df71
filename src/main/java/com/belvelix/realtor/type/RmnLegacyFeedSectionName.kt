package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * rawValue must match the schema string exactly; any other string, including different case,
 * becomes UNKNOWN__.
 */
enum class RmnLegacyFeedSectionName(
  val rawValue: String,
) {
  NEIGHBORHOOD("NEIGHBORHOOD"),
  MARKET_TRENDS("MARKET_TRENDS"),
  NEWS("NEWS"),
  /**
   * Fallback for raw values not known to this enum.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * This list holds only the schema's values, so UNKNOWN__ is deliberately absent.
     */
    val type: EnumType = EnumType("RmnLegacyFeedSectionName", listOf(
          "NEIGHBORHOOD", "MARKET_TRENDS", "NEWS"))

    /**
     * Returns all the known values of this enum. Instances from future schemas may not be represented.
     */
    fun knownValues(): Array<RmnLegacyFeedSectionName> = arrayOf(
        NEIGHBORHOOD,
        MARKET_TRENDS,
        NEWS,
    )

    /**
     * Returns the enum value that corresponds to [rawValue] (or [UNKNOWN__] if not found).
     */
    fun safeValueOf(rawValue: String): RmnLegacyFeedSectionName =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
