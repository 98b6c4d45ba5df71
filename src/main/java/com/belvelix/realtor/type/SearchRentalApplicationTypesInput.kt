/*
 * Maps raw application-type strings to constants. ALL is the only declared value, and every other
 * string falls back to UNKNOWN__.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class SearchRentalApplicationTypesInput(
  val rawValue: String,
) {
  ALL("ALL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "SearchRentalApplicationTypesInput",
      values = listOf(
          "ALL"
        )
    )

    /**
     * Omits UNKNOWN__, which the value list in type also leaves out.
     */
    fun knownValues(): Array<SearchRentalApplicationTypesInput> = arrayOf(
          ALL
        )

    fun safeValueOf(rawValue: String): SearchRentalApplicationTypesInput =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
