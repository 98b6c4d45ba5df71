/*
 * Maps the raw strings WEB and PAGE to enum constants, with UNKNOWN__ catching any other string.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

@Suppress("unused")
enum class RmnButtonAction(val rawValue: String) {
  WEB("WEB"),
  PAGE("PAGE"),
  UNKNOWN__("UNKNOWN__");
  companion object {
    val type: EnumType = EnumType(
      name = "RmnButtonAction",
      values = listOf("WEB", "PAGE")
    )

    fun knownValues(): Array<RmnButtonAction> = arrayOf(
        WEB,
        PAGE
      )

    /**
     * Matching is exact and case-sensitive: "PAGE" gives PAGE, while "page" or "" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): RmnButtonAction = values().firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
