package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class TransportationType(val rawValue: String) {
  bicycling("bicycling"),
  cycling("cycling"),
  driving("driving"),
  public_transport("public_transport"),
  transit("transit"),
  walking("walking"),
  /**
   * An enum value that may be returned if the server has been upgraded and the SDK is outdated
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * These are the schema names only; UNKNOWN__ is deliberately left out.
     */
    val type: EnumType = EnumType(
      "TransportationType", listOf("bicycling","cycling","driving","public_transport","transit","walking")
    )

    /**
     * Return an array of the known values for TransportationType.
     * Note that this excludes the UNKNOWN__ fallback value.
     */
    fun knownValues(): Array<TransportationType> = arrayOf(
      bicycling,
      cycling,
      driving,
      public_transport,
      transit,
      walking
    )

    /**
     * Unmatched strings return UNKNOWN__ instead of throwing. The constants keep the schema's
     * lower-case spelling, so each name equals its rawValue.
     */
    fun safeValueOf(rawValue: String): TransportationType = TransportationType.values().find {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
