package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 *
 * Type of match for the alert
 *
 */
enum class AlertMatch(
  rawValue: String,
) {
  saved_resource("saved_resource"),
  saved_search("saved_search"),
  /**
   * Fallback for any raw value other than the two above; not a schema value.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  val rawValue: String

  companion object {
    val type: EnumType = EnumType("AlertMatch", listOf("saved_resource", "saved_search"))

    /**
     * Leaves out UNKNOWN__, matching the type list.
     */
    fun knownValues(): Array<AlertMatch> = arrayOf(saved_resource, saved_search)

    /** Falls back to UNKNOWN__ when no entry has the given raw value. */
    fun safeValueOf(rawValue: String): AlertMatch =
      values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }

  init {
    this.rawValue = rawValue
  }
}
