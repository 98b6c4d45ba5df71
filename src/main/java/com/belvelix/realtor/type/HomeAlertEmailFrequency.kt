package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * Home Alert email frequency options.
 */
enum class HomeAlertEmailFrequency(
  val rawValue: String
) {
  /**
   * Emails are daily
   */
  daily("daily"),
  realtime("realtime"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("HomeAlertEmailFrequency", listOf("daily", "realtime"))

    /**
     * Unknown raw strings fall back to UNKNOWN__; "realtime" maps to realtime.
     */
    fun safeValueOf(rawValue: String): HomeAlertEmailFrequency {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    /**
     * Lists only daily and realtime, without UNKNOWN__.
     */
    fun knownValues(): Array<HomeAlertEmailFrequency> = arrayOf(
        daily,
        realtime
    )
  }
}
