/*
 * Lists the statuses a hidden property can have, each carrying its exact wire string, plus an
 * UNKNOWN__ fallback that both the schema type and the known-values list leave out.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * Property hidden status
 */
enum class HiddenPropertyStatus(
  val rawValue: String
) {
  for_rent("for_rent"),
  for_sale("for_sale"),
  new_community("new_community"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("HiddenPropertyStatus", listOf("for_rent", "for_sale",
        "new_community"))

    /**
     * Does a linear, case-sensitive match on rawValue: "for_sale" gives for_sale, while "FOR_SALE"
     * or any unlisted server value gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): HiddenPropertyStatus {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    fun knownValues(): Array<HiddenPropertyStatus> = arrayOf(
        for_rent,
        for_sale,
        new_community
    )
  }
}
