/*
 * Mirrors the GraphQL OwnershipExpenseType enum as Kotlin constants; each constant keeps its wire
 * string in rawValue, and safeValueOf turns a server string back into a constant without failing,
 * so new schema values do not break parsing.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class OwnershipExpenseType(
  public val rawValue: String
) {
  hoa_fees("hoa_fees"),
  home_insurance("home_insurance"),
  mortgage_insurance("mortgage_insurance"),
  principal_and_interest("principal_and_interest"),
  property_tax("property_tax"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the five schema values; UNKNOWN__ is left out because it exists only in the
     * Kotlin enum.
     */
    public val type: EnumType = EnumType(
      name = "OwnershipExpenseType",
      values = listOf(
        "hoa_fees",
        "home_insurance",
        "mortgage_insurance",
        "principal_and_interest",
        "property_tax"
      )
    )

    /**
     * Excludes UNKNOWN__, so callers iterating this see only the five values defined by the
     * schema.
     */
    public fun knownValues(): Array<OwnershipExpenseType> = arrayOf(
      hoa_fees,
      home_insurance,
      mortgage_insurance,
      principal_and_interest,
      property_tax
    )

    /**
     * An unrecognised string such as "hoa" matches no rawValue and falls back to UNKNOWN__ instead
     * of throwing.
     */
    public fun safeValueOf(rawValue: String): OwnershipExpenseType = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
