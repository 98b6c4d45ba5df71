/*
 * Maps raw sort-type strings to constants. relevant is the only declared value.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class SearchSortType(
  val rawValue: String,
) {
  relevant("relevant"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "SearchSortType",
      values = listOf(
          "relevant"
        )
    )

    fun knownValues(): Array<SearchSortType> = arrayOf(
          relevant
        )

    /**
     * Case-sensitive: "relevant" matches, while "Relevant" or any other string gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SearchSortType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
