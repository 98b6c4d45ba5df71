package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class ContactedPropertyListingType(
  val rawValue: String
) {
  /**
   * The rawValue strings must match the schema exactly, because safeValueOf compares them
   * case-sensitively. For example, "FOR_RENT" maps to UNKNOWN__.
   */
  for_rent("for_rent"),
  for_sale("for_sale"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The options list mirrors the schema values and never includes UNKNOWN__, which exists only
     * on the client side.
     */
    val type: EnumType = EnumType(
          name = "ContactedPropertyListingType",
          values = listOf(
            "for_rent",
            "for_sale"
          )
        )

    /**
     * Returns the list of values this enum can take, excluding UNKNOWN__
     */
    fun knownValues(): Array<ContactedPropertyListingType> = ContactedPropertyListingType.values()
        .filter { it != UNKNOWN__ }
        .toTypedArray()

    /**
     * Returns the enum constant of this type with the specified rawValue string.
     */
    fun safeValueOf(rawValue: String): ContactedPropertyListingType =
        ContactedPropertyListingType.values()
        .firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
