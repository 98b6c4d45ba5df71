package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * Mirrors the GraphQL PostSubmitExperience enum as Kotlin constants; rawValue holds the wire
 * string, and safeValueOf converts server strings back, using UNKNOWN__ for values the schema does
 * not list.
 */
enum class PostSubmitExperience(
  public val rawValue: String
) {
  ARN_V1_CONFIRMATION("ARN_V1_CONFIRMATION"),
  TRANSITIONED_ARN_CONFIRMATION("TRANSITIONED_ARN_CONFIRMATION"),
  FAR_FALLBACK_CONFIRMATION("FAR_FALLBACK_CONFIRMATION"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the three schema values; UNKNOWN__ is absent because it exists only in the Kotlin
     * enum.
     */
    public val type: EnumType = EnumType(
      name = "PostSubmitExperience",
      values = listOf(
        "ARN_V1_CONFIRMATION",
        "TRANSITIONED_ARN_CONFIRMATION",
        "FAR_FALLBACK_CONFIRMATION"
      )
    )

    /**
     * Returns the three schema values and leaves out UNKNOWN__, so the result can be iterated as
     * the full set of meaningful options.
     */
    public fun knownValues(): Array<PostSubmitExperience> = arrayOf(
      ARN_V1_CONFIRMATION,
      TRANSITIONED_ARN_CONFIRMATION,
      FAR_FALLBACK_CONFIRMATION
    )

    /**
     * Scans every constant, so a literal "UNKNOWN__" also resolves to UNKNOWN__, the same result
     * as any unmatched string.
     */
    public fun safeValueOf(rawValue: String): PostSubmitExperience = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
