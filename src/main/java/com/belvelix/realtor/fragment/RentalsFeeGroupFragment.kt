/*
 * Data model for a fee group whose fees each wrap a details fragment.
 */
package com.belvelix.realtor.fragment

data class RentalsFeeGroupFragment(
  val type: String,
  val display_name: String?,
  val fees: List<Fee>
) {
  data class Fee(
    val __typename: String,
    val rentalsFeeDetailsFragment: RentalsFeeDetailsFragment
  )
}
