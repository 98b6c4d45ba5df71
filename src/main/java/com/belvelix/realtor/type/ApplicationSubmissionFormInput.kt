/*
 * Mirrors the GraphQL enum ApplicationSubmissionFormInput, whose values are APPLICATION_FORM and
 * LEAD_FORM. safeValueOf maps any other string to UNKNOWN__.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class ApplicationSubmissionFormInput(
  rawValue: String,
) {
  APPLICATION_FORM("APPLICATION_FORM"),
  LEAD_FORM("LEAD_FORM"),
  UNKNOWN__("UNKNOWN__"),
  ;

  val rawValue: String

  companion object {
    val type: EnumType = EnumType("ApplicationSubmissionFormInput", listOf("APPLICATION_FORM", "LEAD_FORM"))

    /**
     * Omits UNKNOWN__, matching the two names registered in the EnumType above.
     */
    fun knownValues(): Array<ApplicationSubmissionFormInput> = arrayOf(APPLICATION_FORM, LEAD_FORM)

    /** Falls back to UNKNOWN__ when no entry has the given raw value. */
    fun safeValueOf(rawValue: String): ApplicationSubmissionFormInput =
      values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }

  init {
    this.rawValue = rawValue
  }
}
