/*
 * Maps raw submission-result strings to enum constants, falling back to UNKNOWN__ for anything
 * unrecognized.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * The result of submitting an rental application
 */
enum class RentalsApplicationSubmissionResult(val rawValue: String) {
  /**
   * Submission was successful
   */
  SUCCESS("SUCCESS"),
  /**
   * An unexpected issue occurred.
   */
  GENERAL_ERROR("GENERAL_ERROR"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the two known raw values; UNKNOWN__ is left out, as in knownValues.
     */
    val type: EnumType = EnumType(
      "RentalsApplicationSubmissionResult",
      listOf(
          "SUCCESS",
          "GENERAL_ERROR"
      )
    )

    fun knownValues(): Array<RentalsApplicationSubmissionResult> = arrayOf(
      SUCCESS,
      GENERAL_ERROR
    )

    /**
     * Scans every constant, so "UNKNOWN__" itself and an unmatched string like "PENDING" both
     * yield UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): RentalsApplicationSubmissionResult =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
