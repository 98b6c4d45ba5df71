/*
 * Holds one parsed selector details response: an optional display name, plus fee override and cost
 * objects that each pair their GraphQL type name with a nested fragment.
 */
package com.belvelix.realtor.fragment

data class RentalsSelectorDetailsFragment(
    val display_name: String?,
    val fee_overrides: Fee_overrides,
    val costs: Costs
) {
    data class Fee_overrides(
        val __typename: String,
        val rentalsFeesFragment: com.belvelix.realtor.fragment.RentalsFeesFragment
    )

    data class Costs(
        val __typename: String,
        val rentalsCostsFragment: com.belvelix.realtor.fragment.RentalsCostsFragment
    )
}
