/*
 * Maps the market-type strings CHOICE and PURE to constants, with UNKNOWN__ for anything else.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class YmalInputPropertyMarketType(val rawValue: String) {
  CHOICE("CHOICE"),
  PURE("PURE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "YmalInputPropertyMarketType",
      values = listOf(
          "CHOICE",
          "PURE"
      )
    )

    fun knownValues(): Array<YmalInputPropertyMarketType> = arrayOf(CHOICE, PURE)

    /**
     * The match is exact and case-sensitive, so "choice" returns UNKNOWN__ rather than CHOICE.
     */
    fun safeValueOf(rawValue: String): YmalInputPropertyMarketType = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
