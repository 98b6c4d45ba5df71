package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * The component type names.
 */
enum class SpotOfferComponentTypes(val rawValue: String) {
  FALLBACK("FALLBACK"),
  AVM("AVM"),
  LAST_SOLD("LAST_SOLD"),
  HOMEWARD("HOMEWARD"),
  OFFERPAD("OFFERPAD"),
  /**
   * An enum value that may be returned if the server has been upgraded and the SDK is outdated
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema names exclude UNKNOWN__, which exists only on the client side.
     */
    val type: EnumType = EnumType(
      "SpotOfferComponentTypes", listOf("FALLBACK","AVM","LAST_SOLD","HOMEWARD","OFFERPAD")
    )

    /**
     * Return an array of the known values for SpotOfferComponentTypes.
     * Note that this excludes the UNKNOWN__ fallback value.
     */
    fun knownValues(): Array<SpotOfferComponentTypes> = arrayOf(
      FALLBACK,
      AVM,
      LAST_SOLD,
      HOMEWARD,
      OFFERPAD
    )

    /**
     * Matches on rawValue. Any string not listed, such as a value added on the server later,
     * yields UNKNOWN__ instead of throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): SpotOfferComponentTypes =
        SpotOfferComponentTypes.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
