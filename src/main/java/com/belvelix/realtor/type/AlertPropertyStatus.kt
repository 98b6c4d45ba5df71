package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 *
 * Property status type for the alert
 *
 */
enum class AlertPropertyStatus(
  rawValue: String,
) {
  for_rent("for_rent"),
  for_sale("for_sale"),
  /**
   * Returned for raw values other than for_rent and for_sale, compared case-sensitively.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  val rawValue: String

  companion object {
    /**
     * UNKNOWN__ is absent, just as in knownValues.
     */
    val type: EnumType = EnumType("AlertPropertyStatus", listOf("for_rent", "for_sale"))

    fun knownValues(): Array<AlertPropertyStatus> = arrayOf(for_rent, for_sale)

    /** Falls back to UNKNOWN__ when no entry has the given raw value. */
    fun safeValueOf(rawValue: String): AlertPropertyStatus =
      values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }

  init {
    this.rawValue = rawValue
  }
}
