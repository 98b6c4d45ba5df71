/*
 * Groups four required address strings; every field must be supplied, with no defaults.
 */
package com.belvelix.realtor.type

data class InquiryMarketplacePropertyAddressInput(
  val line: String,
  val city: String,
  val state_code: String,
  val postal_code: String,
)
