/*
 * Maps the invitation method enum to its raw GraphQL strings; safeValueOf turns any unrecognised
 * string into UNKNOWN__ instead of throwing.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class InvitationMethodType {
  email,

  UNKNOWN__;

  val rawValue: String
    get() = when (this) {
      email -> "email"
      UNKNOWN__ -> "UNKNOWN__"
    }
  companion object {
    /**
     * Checks every constant, UNKNOWN__ included, by rawValue; "fax" matches none and so yields
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): InvitationMethodType {
      for (value  in values()) {
        if (value.rawValue == rawValue) return value
      }

      return UNKNOWN__
    }

    fun knownValues(): Array<InvitationMethodType> = arrayOf(
      email,
    )

    val type: EnumType = EnumType(
            name = "InvitationMethodType",
      values = listOf("email"))
  }
}
