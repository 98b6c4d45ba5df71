/*
 * Immutable model of a fee's details: type, name, optional disclaimers, an amount wrapping a
 * display fragment, and a counter with a nullable max.
 */
package com.belvelix.realtor.fragment

data class RentalsFeeDetailsFragment(
    val type: String,
    val display_name: String,
    val partner_disclaimer: String?,
    val amount: Amount,
    val counter: Counter,
    val zillow_disclaimers: List<String>?
) {
    data class Amount(
        val __typename: String,
        val rentalsAmountWithDisplayFragment: RentalsAmountWithDisplayFragment
    )

    data class Counter(
        val min: Int,
        val max: Int?
    )
}
