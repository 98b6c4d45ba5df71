/*
 * Maps HomeType enum strings to Kotlin constants, with UNKNOWN__ as the fallback.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * An enumeration.
 */
enum class HomeType(val rawValue: String) {
  home("home"),
  plan("plan"),
  spec_home("spec_home"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    val type: EnumType = EnumType("HomeType", listOf("home", "plan", "spec_home"))

    fun knownValues(): Array<HomeType> = arrayOf(
      home,
      plan,
      spec_home,
    )

    fun safeValueOf(rawValue: String): HomeType {
      val knownValues = HomeType.values()
      // Exact match on rawValue: "spec_home" gives spec_home, while "condo" gives UNKNOWN__.
      return knownValues.find { it.rawValue  == rawValue } ?: UNKNOWN__
    }
  }
}
