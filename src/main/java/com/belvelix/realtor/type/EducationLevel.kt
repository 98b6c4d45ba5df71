package com.belvelix.realtor.type

/**
 * School education levels. The code names no value of its own, so only the constant
 * for unknown values stands here: safeValueOf maps every raw string the server sends to UNKNOWN__.
 */
enum class EducationLevel(
  val rawValue: String
) {
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): EducationLevel {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
