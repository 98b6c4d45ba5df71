/*
 * Enumerates the three client platforms, keeps their names in a GraphQL enum type, and maps any
 * other raw string to UNKNOWN__.
 */
package com.belvelix.realtor.type

enum class MapOptionsPlatformInput(val rawValue: String) {
  ANDROID("ANDROID"),
  IOS("IOS"),
  WEB("WEB"),
  /**
   * An enum value of MapOptionsPlatformInput that isn't defined in this schema.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: com.apollographql.apollo3.api.EnumType = com.apollographql.apollo3.api.EnumType(
      "MapOptionsPlatformInput", listOf(
      "ANDROID",
      "IOS",
      "WEB"))

    fun knownValues(): Array<MapOptionsPlatformInput> = arrayOf(
      ANDROID,
      IOS,
      WEB)

    /**
     * Because values() includes UNKNOWN__, the string "UNKNOWN__" also resolves to that constant.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
