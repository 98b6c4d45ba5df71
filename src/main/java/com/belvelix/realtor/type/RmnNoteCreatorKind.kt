/*
 * Maps note creator kind strings to enum constants, with UNKNOWN__ for any string outside the
 * schema list that type and knownValues hold.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class RmnNoteCreatorKind(val rawValue: String) {
  CONSUMER("CONSUMER"),

  CUSTOMER("CUSTOMER"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      "RmnNoteCreatorKind", listOf(
      "CONSUMER",
      "CUSTOMER"
    )
    )

    fun knownValues() = arrayOf(
        CONSUMER,
        CUSTOMER
    )

    /**
     * Only an exact match counts, so "CONSUMER" gives CONSUMER and "Consumer" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
