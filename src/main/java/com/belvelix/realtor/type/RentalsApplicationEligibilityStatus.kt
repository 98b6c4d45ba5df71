/*
 * Maps eligibility strings to enum constants; UNKNOWN__ is only a fallback, so the EnumType list
 * and knownValues leave it out.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class RentalsApplicationEligibilityStatus(val rawValue: String) {
  ALLOWED("ALLOWED"),
  BLOCKED("BLOCKED"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("RentalsApplicationEligibilityStatus", listOf("ALLOWED",
        "BLOCKED", "UNKNOWN"))

    fun knownValues(): Array<RentalsApplicationEligibilityStatus> = arrayOf(
        ALLOWED,
        BLOCKED,
        UNKNOWN
    )

    /**
     * Scans values() for an exact rawValue match, so "allowed" in lowercase yields UNKNOWN__
     * instead of throwing.
     */
    fun safeValueOf(rawValue: String): RentalsApplicationEligibilityStatus = values().firstOrNull {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
