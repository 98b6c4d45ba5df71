/*
 * Pairs an optional display name with a required min/max amount.
 */
package com.belvelix.realtor.fragment

data class RentalsCostSummaryFragment(
  val display_name: String?,
  val amount: Amount
) {
  data class Amount(
    val min: Double?,
    val max: Double?
  )
}
