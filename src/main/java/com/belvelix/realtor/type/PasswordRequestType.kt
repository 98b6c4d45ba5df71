package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * Mirrors the GraphQL PasswordRequestType enum as Kotlin constants whose rawValue is the exact
 * wire string; safeValueOf maps incoming strings back and sends anything it does not recognise to
 * UNKNOWN__.
 */
enum class PasswordRequestType(
  public val rawValue: String
) {
  new_subscriber_add_pwd("new_subscriber_add_pwd"),
  reset_pwd("reset_pwd"),
  returning_subscriber_add_pwd("returning_subscriber_add_pwd"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Holds the three schema-defined names, without the client-only UNKNOWN__.
     */
    public val type: EnumType = EnumType(
      name = "PasswordRequestType",
      values = listOf(
        "new_subscriber_add_pwd",
        "reset_pwd",
        "returning_subscriber_add_pwd"
      )
    )

    /**
     * Returns the three real values, leaving out the UNKNOWN__ fallback.
     */
    public fun knownValues(): Array<PasswordRequestType> = arrayOf(
      new_subscriber_add_pwd,
      reset_pwd,
      returning_subscriber_add_pwd
    )

    /**
     * The match is exact, so "RESET_PWD" does not equal "reset_pwd" and returns UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): PasswordRequestType = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
