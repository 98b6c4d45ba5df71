/*
 * Maps HomeStatus enum strings to Kotlin constants by exact raw value, falling back to UNKNOWN__
 * for any string not declared here.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * An enumeration.
 */
enum class HomeStatus(val rawValue: String) {
  for_rent("for_rent"),
  for_sale("for_sale"),
  new_community("new_community"),
  off_market("off_market"),
  other("other"),
  ready_to_build("ready_to_build"),
  sold("sold"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    /**
     * Names only the seven schema values; UNKNOWN__ is left out because it exists only as a
     * fallback.
     */
    val type: EnumType = EnumType("HomeStatus", listOf("for_rent", "for_sale", "new_community", "off_market", "other", "ready_to_build", "sold"))

    fun knownValues(): Array<HomeStatus> = arrayOf(
      for_rent,
      for_sale,
      new_community,
      off_market,
      other,
      ready_to_build,
      sold,
    )

    fun safeValueOf(rawValue: String): HomeStatus {
      val knownValues = HomeStatus.values()
      // The match is exact and case-sensitive: "sold" gives sold, while "Sold" or "pending" gives
      // UNKNOWN__.
      return knownValues.find { it.rawValue  == rawValue } ?: UNKNOWN__
    }
  }
}
