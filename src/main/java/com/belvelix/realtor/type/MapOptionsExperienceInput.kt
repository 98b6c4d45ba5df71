/*
 * Maps the five experience names to enum constants, registers them under one GraphQL enum type,
 * and turns any unmatched raw string into UNKNOWN__ instead of failing.
 */
package com.belvelix.realtor.type

enum class MapOptionsExperienceInput(val rawValue: String) {
  FOR_SALE("FOR_SALE"),
  FOR_RENT("FOR_RENT"),
  SOLD("SOLD"),
  NEW_HOMES("NEW_HOMES"),
  OFF_MARKET("OFF_MARKET"),
  /**
   * An enum value of MapOptionsExperienceInput that isn't defined in this schema.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: com.apollographql.apollo3.api.EnumType = com.apollographql.apollo3.api.EnumType(
      "MapOptionsExperienceInput", listOf(
      "FOR_SALE",
      "FOR_RENT",
      "SOLD",
      "NEW_HOMES",
      "OFF_MARKET"))

    fun knownValues(): Array<MapOptionsExperienceInput> = arrayOf(
      FOR_SALE,
      FOR_RENT,
      SOLD,
      NEW_HOMES,
      OFF_MARKET)

    /**
     * Exact, case-sensitive match over all constants, so "for_sale" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
