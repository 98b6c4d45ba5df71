/*
 * Holds three cost groups (monthly, move-in and base rent), each pairing a __typename string with
 * a RentalsCostSummaryFragment read from the same JSON object.
 */
package com.belvelix.realtor.fragment

data class RentalsCostsFragment(
  val monthly: Monthly,
  val move_in: Move_in,
  val base_rent: Base_rent
) {
  data class Monthly(
    val __typename: String,
    val rentalsCostSummaryFragment: RentalsCostSummaryFragment
  )

  data class Move_in(
    val __typename: String,
    val rentalsCostSummaryFragment: RentalsCostSummaryFragment
  )

  data class Base_rent(
    val __typename: String,
    val rentalsCostSummaryFragment: RentalsCostSummaryFragment
  )
}
