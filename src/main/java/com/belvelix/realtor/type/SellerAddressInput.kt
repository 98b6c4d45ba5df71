/*
 * Address input whose four strings are all required and non-null.
 */
package com.belvelix.realtor.type

data class SellerAddressInput(
  val line: String,
  val city: String,
  val state_code: String,
  val postal_code: String,
)
