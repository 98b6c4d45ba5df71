/*
 * Models a response object with three required fields, move_in, monthly and when_used, each
 * holding its __typename and a RentalsFeeCategoryFragment read from that same JSON object.
 */
package com.belvelix.realtor.fragment

data class RentalsFeesFragment(
  val move_in: Move_in,
  val monthly: Monthly,
  val when_used: When_used
) {
  data class Move_in(
    val __typename: String,
    val rentalsFeeCategoryFragment: RentalsFeeCategoryFragment
  )

  data class Monthly(
    val __typename: String,
    val rentalsFeeCategoryFragment: RentalsFeeCategoryFragment
  )

  data class When_used(
    val __typename: String,
    val rentalsFeeCategoryFragment: RentalsFeeCategoryFragment
  )
}
