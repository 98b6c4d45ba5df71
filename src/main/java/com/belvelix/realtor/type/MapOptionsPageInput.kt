/*
 * Enumerates the four page codes as constants, lists them in a GraphQL enum type, and falls back
 * to UNKNOWN__ for raw strings outside that set.
 */
package com.belvelix.realtor.type

enum class MapOptionsPageInput(val rawValue: String) {
  SRP("SRP"),
  LDP("LDP"),
  MY_ACCOUNT("MY_ACCOUNT"),
  GLP("GLP"),
  /**
   * An enum value of MapOptionsPageInput that isn't defined in this schema.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: com.apollographql.apollo3.api.EnumType = com.apollographql.apollo3.api.EnumType(
      "MapOptionsPageInput", listOf(
      "SRP",
      "LDP",
      "MY_ACCOUNT",
      "GLP"))

    /**
     * Leaves out UNKNOWN__, unlike values(), which safeValueOf scans.
     */
    fun knownValues(): Array<MapOptionsPageInput> = arrayOf(
      SRP,
      LDP,
      MY_ACCOUNT,
      GLP)

    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
