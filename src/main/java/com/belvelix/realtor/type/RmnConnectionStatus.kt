/*
 * Maps connection status strings from the GraphQL schema to enum constants, and safeValueOf turns
 * any unmatched string into UNKNOWN__, which type and knownValues leave out.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class RmnConnectionStatus(val rawValue: String) {
  ACCEPTED("ACCEPTED"),

  DECLINED("DECLINED"),

  DISCONNECTED("DISCONNECTED"),

  PENDING("PENDING"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      "RmnConnectionStatus", listOf(
      "ACCEPTED",
      "DECLINED",
      "DISCONNECTED",
      "PENDING"
    )
    )

    fun knownValues() = arrayOf(
        ACCEPTED,
        DECLINED,
        DISCONNECTED,
        PENDING
    )

    /**
     * The match is exact and case-sensitive, so "PENDING" gives PENDING while "pending" gives
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
