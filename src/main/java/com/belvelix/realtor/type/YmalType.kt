/*
 * Maps the lowercase strings plan and property to constants, with UNKNOWN__ for unmatched values.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class YmalType(val rawValue: String) {
  plan("plan"),
  property("property"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "YmalType",
      values = listOf(
          "plan",
          "property"
      )
    )

    fun knownValues(): Array<YmalType> = arrayOf(plan, property)

    /**
     * Matching is case-sensitive, so "Plan" falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): YmalType = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
