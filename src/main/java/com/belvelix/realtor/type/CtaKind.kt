/*
 * Maps raw GraphQL enum strings to Kotlin constants; knownValues and the schema type both leave
 * out UNKNOWN__, the fallback for strings that match no constant.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class CtaKind(
  val rawValue: String
) {
  NONE("NONE"),
  PROFILE("PROFILE"),
  PROPERTY("PROPERTY"),
  URL("URL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("CtaKind", listOf("NONE", "PROFILE", "PROPERTY", "URL"))

    fun knownValues(): Array<CtaKind> = arrayOf(NONE, PROFILE, PROPERTY, URL)

    /**
     * Exact, case-sensitive search over values(), so "UNKNOWN__" matches itself and "url" falls
     * back.
     */
    fun safeValueOf(rawValue: String): CtaKind = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
