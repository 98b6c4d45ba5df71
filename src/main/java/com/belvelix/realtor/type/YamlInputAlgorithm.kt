/*
 * Maps the server's algorithm names to enum constants, one per exact raw string. UNKNOWN__ stands
 * in for any name this client does not recognize.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class YamlInputAlgorithm(val rawValue: String) {
  CHOICEUNITYFS_TO_2NHC1FS("CHOICEUNITYFS_TO_2NHC1FS"),
  CHOICE_PURE_MARKET_NHC_WITH_FALLBACK("CHOICE_PURE_MARKET_NHC_WITH_FALLBACK"),
  FOR_SALE_1_NHC_2("FOR_SALE_1_NHC_2"),
  FOR_SALE_2_NHC_1("FOR_SALE_2_NHC_1"),
  FOR_SALE_CHOICE_PURE_MARKET_NHC("FOR_SALE_CHOICE_PURE_MARKET_NHC"),
  NEWHOMES_TO_NEWHOMES("NEWHOMES_TO_NEWHOMES"),
  NHC_TO_NHCFS("NHC_TO_NHCFS"),
  OFF_MARKET_TO_FOR_SALE("OFF_MARKET_TO_FOR_SALE"),
  PUREFS_TO_NHCFILL("PUREFS_TO_NHCFILL"),
  PURE_MARKET_NHC_WITH_FALLBACK("PURE_MARKET_NHC_WITH_FALLBACK"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Schema descriptor listing only the ten real names; UNKNOWN__ is left out because it is a
     * client-side fallback, not a server value.
     */
    val type: EnumType = EnumType(
      name = "YamlInputAlgorithm",
      values = listOf(
          "CHOICEUNITYFS_TO_2NHC1FS",
        "CHOICE_PURE_MARKET_NHC_WITH_FALLBACK",
        "FOR_SALE_1_NHC_2",
        "FOR_SALE_2_NHC_1",
        "FOR_SALE_CHOICE_PURE_MARKET_NHC",
        "NEWHOMES_TO_NEWHOMES",
        "NHC_TO_NHCFS",
        "OFF_MARKET_TO_FOR_SALE",
        "PUREFS_TO_NHCFILL",
        "PURE_MARKET_NHC_WITH_FALLBACK",
      )
    )

    /**
     * Excludes UNKNOWN__, so callers iterate only real algorithms.
     */
    fun knownValues(): Array<YamlInputAlgorithm> = arrayOf(CHOICEUNITYFS_TO_2NHC1FS, CHOICE_PURE_MARKET_NHC_WITH_FALLBACK, FOR_SALE_1_NHC_2, FOR_SALE_2_NHC_1, FOR_SALE_CHOICE_PURE_MARKET_NHC, NEWHOMES_TO_NEWHOMES, NHC_TO_NHCFS, OFF_MARKET_TO_FOR_SALE, PUREFS_TO_NHCFILL, PURE_MARKET_NHC_WITH_FALLBACK)

    /**
     * Scans every constant comparing rawValue exactly and case-sensitively. For example,
     * "NEW_ALGO" matches nothing and returns UNKNOWN__ instead of throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): YamlInputAlgorithm = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
