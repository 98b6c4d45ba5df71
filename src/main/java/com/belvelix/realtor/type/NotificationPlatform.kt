/*
 * Maps the GraphQL NotificationPlatform enum to Kotlin constants, each keeping its wire string in
 * rawValue, with UNKNOWN__ absorbing any server value the schema does not list.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class NotificationPlatform(
  public val rawValue: String
) {
  android("android"),
  ios("ios"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    public val type: EnumType = EnumType(
      name = "NotificationPlatform",
      values = listOf(
        "android",
        "ios"
      )
    )

    public fun knownValues(): Array<NotificationPlatform> = arrayOf(
      android,
      ios
    )

    /**
     * Does a case-sensitive linear scan over every constant, so "iOS" matches nothing and yields
     * UNKNOWN__ rather than throwing as valueOf would.
     */
    public fun safeValueOf(rawValue: String): NotificationPlatform = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
