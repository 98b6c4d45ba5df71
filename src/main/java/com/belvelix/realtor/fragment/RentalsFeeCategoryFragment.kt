/*
 * Immutable model of a fee category: a display name plus typed fee groups.
 */
package com.belvelix.realtor.fragment

data class RentalsFeeCategoryFragment(
    val display_name: String,
    val fee_group: List<Fee_group>
) {
    data class Fee_group(
        val __typename: String,
        val rentalsFeeGroupFragment: RentalsFeeGroupFragment
    )
}
