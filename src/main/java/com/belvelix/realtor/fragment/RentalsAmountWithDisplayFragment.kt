/*
 * Holds a nullable min/max range with optional display text.
 */
package com.belvelix.realtor.fragment

data class RentalsAmountWithDisplayFragment(
  val min: Double?,
  val max: Double?,
  val display_text: String?
)
