/*
 * Maps raw floor-plan kind strings to enum constants, and any unmatched string falls back to
 * UNKNOWN__.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class FloorplanKind(val rawValue: String) {
  INTERACTIVE("INTERACTIVE"),
  STATIC("STATIC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Only INTERACTIVE and STATIC are listed here; UNKNOWN__ is left out.
     */
    val type: EnumType = EnumType(
        name = "FloorplanKind",
        values = listOf(
        "INTERACTIVE",
        "STATIC"
        )
    )

    fun knownValues(): Array<FloorplanKind> = arrayOf(
      INTERACTIVE,
      STATIC
    )

    /**
     * The match is exact and case-sensitive, so "static" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): FloorplanKind = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
