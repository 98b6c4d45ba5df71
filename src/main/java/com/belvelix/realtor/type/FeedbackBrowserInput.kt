/*
 * Converts between browser name strings and enum constants for the schema enum
 * "FeedbackBrowserInput". safeValueOf maps any string outside the listed names to UNKNOWN__.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * Possible browser values
 */
enum class FeedbackBrowserInput(
  val rawValue: String,
) {
  ANDROID("ANDROID"),
  CHROME("CHROME"),
  CHROME_WEBVIEW("CHROME_WEBVIEW"),
  EDGE("EDGE"),
  FIREFOX("FIREFOX"),
  IE("IE"),
  MOBILE_SAFARI("MOBILE_SAFARI"),
  OPERA("OPERA"),
  OPERA_MINI("OPERA_MINI"),
  SAFARI("SAFARI"),
  /**
   * Fallback constant; left out of both type's values and knownValues.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
          name = "FeedbackBrowserInput", 
          values = listOf("ANDROID",
          "CHROME",
          "CHROME_WEBVIEW",
          "EDGE",
          "FIREFOX",
          "IE",
          "MOBILE_SAFARI",
          "OPERA",
          "OPERA_MINI",
          "SAFARI"))

    fun knownValues(): Array<FeedbackBrowserInput> = arrayOf(
          ANDROID,
          CHROME,
          CHROME_WEBVIEW,
          EDGE,
          FIREFOX,
          IE,
          MOBILE_SAFARI,
          OPERA,
          OPERA_MINI,
          SAFARI
          )

    /**
     * Searches every constant by exact, case-sensitive rawValue, so "chrome" falls back to
     * UNKNOWN__, while "UNKNOWN__" itself matches directly.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
