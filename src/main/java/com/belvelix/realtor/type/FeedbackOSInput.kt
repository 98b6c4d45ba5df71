/*
 * Maps each operating system to the exact string used in requests, and turns incoming strings back
 * into entries without throwing, with UNKNOWN__ as the catch-all.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class FeedbackOSInput(
  val rawValue: String
) {
  ANDROID("ANDROID"),
  IOS("IOS"),
  LINUX("LINUX"),
  MACOS("MACOS"),
  NATIVE_ANDROID("NATIVE_ANDROID"),
  NATIVE_IOS("NATIVE_IOS"),
  UBUNTU("UBUNTU"),
  WINDOWS("WINDOWS"),
  WINDOWS_MOBILE("WINDOWS_MOBILE"),
  WINDOWS_PHONE("WINDOWS_PHONE"),
  /**
   * Returned by [Companion.safeValueOf] for a raw value that matches no other entry.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists the ten schema names; UNKNOWN__ is left out because it is not a schema value.
     */
    val type: EnumType = EnumType(
        "FeedbackOSInput",
        listOf(
            "ANDROID",
            "IOS",
            "LINUX",
            "MACOS",
            "NATIVE_ANDROID",
            "NATIVE_IOS",
            "UBUNTU",
            "WINDOWS",
            "WINDOWS_MOBILE",
            "WINDOWS_PHONE"
        )
    )

    fun knownValues(): Array<FeedbackOSInput> = arrayOf(
        ANDROID,
        IOS,
        LINUX,
        MACOS,
        NATIVE_ANDROID,
        NATIVE_IOS,
        UBUNTU,
        WINDOWS,
        WINDOWS_MOBILE,
        WINDOWS_PHONE
    )

    fun safeValueOf(rawValue: String): FeedbackOSInput {
      // Matching is exact and case-sensitive over every entry: "MACOS" gives MACOS, while "macos"
      // matches nothing and falls through to UNKNOWN__.
      val knownValue = values().firstOrNull {
        it.rawValue == rawValue
      }
      return knownValue ?: UNKNOWN__
    }
  }
}
