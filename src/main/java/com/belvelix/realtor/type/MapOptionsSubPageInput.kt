/*
 * Enumerates four sub page codes, records them in a GraphQL enum type, and resolves raw strings
 * through safeValueOf, which never throws on unknown input.
 */
package com.belvelix.realtor.type

enum class MapOptionsSubPageInput(val rawValue: String) {
  GALLERY("GALLERY"),
  NEIGHBORHOODS("NEIGHBORHOODS"),
  HOME_VALUE("HOME_VALUE"),
  MAP_MODAL("MAP_MODAL"),
  /**
   * An enum value of MapOptionsSubPageInput that isn't defined in this schema.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The name list omits UNKNOWN__, matching knownValues rather than values().
     */
    val type: com.apollographql.apollo3.api.EnumType = com.apollographql.apollo3.api.EnumType(
      "MapOptionsSubPageInput", listOf(
      "GALLERY",
      "NEIGHBORHOODS",
      "HOME_VALUE",
      "MAP_MODAL"))

    fun knownValues(): Array<MapOptionsSubPageInput> = arrayOf(
      GALLERY,
      NEIGHBORHOODS,
      HOME_VALUE,
      MAP_MODAL)

    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
