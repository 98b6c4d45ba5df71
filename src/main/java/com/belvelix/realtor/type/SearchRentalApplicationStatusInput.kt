/*
 * Maps raw status strings to enum constants and back, with UNKNOWN__ catching any string not
 * declared here. UNKNOWN is an ordinary declared value, distinct from that fallback.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class SearchRentalApplicationStatusInput(
  val rawValue: String,
) {
  ALLOWED("ALLOWED"),
  BLOCKED("BLOCKED"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "SearchRentalApplicationStatusInput",
      values = listOf(
          "ALLOWED",
          "BLOCKED",
          "UNKNOWN"
        )
    )

    fun knownValues(): Array<SearchRentalApplicationStatusInput> = arrayOf(
          ALLOWED,
          BLOCKED,
          UNKNOWN
        )

    /**
     * Exact, case-sensitive match, so "unknown" yields UNKNOWN__, not UNKNOWN.
     */
    fun safeValueOf(rawValue: String): SearchRentalApplicationStatusInput =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
