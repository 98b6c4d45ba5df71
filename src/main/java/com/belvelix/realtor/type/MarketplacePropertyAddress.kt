package com.belvelix.realtor.type

  /**
   * Property address for the marketplace
   *
   * @param line - street address
   * @param city - city name
   * @param state_code - state code
   * @param postal_code - postal code
   */
data class MarketplacePropertyAddress(
  val line: String,
  val city: String,
  val state_code: String,
  val postal_code: String
)
