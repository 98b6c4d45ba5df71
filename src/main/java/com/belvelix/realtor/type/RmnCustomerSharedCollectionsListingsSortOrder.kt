package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * rawValue must match the schema string exactly, since safeValueOf compares it case-sensitively.
 */
enum class RmnCustomerSharedCollectionsListingsSortOrder(
  val rawValue: String,
) {
  CREATED_AT_ASC("CREATED_AT_ASC"),
  CREATED_AT_DESC("CREATED_AT_DESC"),
  PRICE_ASC("PRICE_ASC"),
  PRICE_DESC("PRICE_DESC"),
  PRICE_REDUCED_DESC("PRICE_REDUCED_DESC"),
  SQFT_DESC("SQFT_DESC"),
  /**
   * Fallback for raw values not known to this enum.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out of this list because it only absorbs raw values this enum does not
     * know.
     */
    val type: EnumType = EnumType("RmnCustomerSharedCollectionsListingsSortOrder", listOf(
          "CREATED_AT_ASC", "CREATED_AT_DESC", "PRICE_ASC", "PRICE_DESC",
          "PRICE_REDUCED_DESC", "SQFT_DESC"))

    /**
     * Returns all the known values of this enum. Instances from future schemas may not be represented.
     */
    fun knownValues(): Array<RmnCustomerSharedCollectionsListingsSortOrder> = arrayOf(
        CREATED_AT_ASC,
        CREATED_AT_DESC,
        PRICE_ASC,
        PRICE_DESC,
        PRICE_REDUCED_DESC,
        SQFT_DESC,
    )

    /**
     * Returns the enum value that corresponds to [rawValue] (or [UNKNOWN__] if not found).
     */
    fun safeValueOf(rawValue: String): RmnCustomerSharedCollectionsListingsSortOrder =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
