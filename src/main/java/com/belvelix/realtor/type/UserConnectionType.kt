/*
 * Maps UserConnectionType raw strings to constants; cobuyer is the only known value, and anything
 * else becomes UNKNOWN__.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * The type of user connection requested.
 *
 */
enum class UserConnectionType(val rawValue: String) {
  cobuyer("cobuyer"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        "UserConnectionType",
        listOf("cobuyer")
    )

    fun knownValues() = arrayOf(cobuyer)

    /**
     * The match is exact and case-sensitive, so "Cobuyer" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
