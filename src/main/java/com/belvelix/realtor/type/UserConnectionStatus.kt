/*
 * Maps UserConnectionStatus raw strings to enum constants and falls back to UNKNOWN__ for any
 * unrecognized value.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * Represents the status of a connection request.
 *
 */
enum class UserConnectionStatus(val rawValue: String) {
  connected("connected"),
  declined("declined"),
  disconnected("disconnected"),
  pending("pending"),
  withdrawn("withdrawn"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the five real statuses; UNKNOWN__ is left out.
     */
    val type: EnumType = EnumType(
        "UserConnectionStatus",
        listOf("connected", "declined", "disconnected", "pending", "withdrawn")
    )

    fun knownValues() = arrayOf(connected, declined, disconnected, pending, withdrawn)

    /**
     * Scans every constant, UNKNOWN__ included, by exact string match; for example, "pending"
     * gives pending, while "archived" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
