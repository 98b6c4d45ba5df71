/*
 * Maps the raw strings NOTE, SHARED_LISTINGS and OFFER to enum constants, with UNKNOWN__ catching
 * any other string.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

@Suppress("unused")
enum class RmnAgentActivityTypes(val rawValue: String) {
  NOTE("NOTE"),
  SHARED_LISTINGS("SHARED_LISTINGS"),
  OFFER("OFFER"),
  UNKNOWN__("UNKNOWN__");
  companion object {
    /**
     * UNKNOWN__ is left out of the schema values here and out of knownValues.
     */
    val type: EnumType = EnumType(
      name = "RmnAgentActivityTypes",
      values = listOf("NOTE", "SHARED_LISTINGS", "OFFER")
    )

    fun knownValues(): Array<RmnAgentActivityTypes> = arrayOf(
        NOTE,
        SHARED_LISTINGS,
        OFFER
      )

    /**
     * Scans every constant, UNKNOWN__ included, with case-sensitive matching: "OFFER" gives OFFER,
     * while "offer" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): RmnAgentActivityTypes =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
