package com.belvelix.rentalszillowfeesandterms.domain.mapper

import com.belvelix.realtor.fragment.RentalsCostsFragment
import com.belvelix.realtor.fragment.RentalsSelectorDetailsFragment
import com.belvelix.realtor.queries.RentalsZillowFeesAndTermsQuery

/**
 * Maps and formats data from the Rentals Zillow Fees And Terms query.
 *
 * Provides utilities for formatting currency, bed layouts, and cost information.
 */
interface RentalsZillowFeesAndTermsQueryMapper {
    fun formatMoveInCost(rentalsCostsFragment: RentalsCostsFragment): String?
    fun formatMonthlyCost(rentalsCostsFragment: RentalsCostsFragment): String?
    fun getDefaultBedsLabel(): String
    fun formatBedLabel(bed: RentalsZillowFeesAndTermsQuery.Bed): String
    /**
     * Returns defaultValue when there are no bed selectors.
     */
    fun getListingBedsName(query: RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms, defaultValue: String): String
    /**
     * A zero bed count gets the dedicated zero-beds label.
     */
    fun formatUnitBedLabel(unit: RentalsZillowFeesAndTermsQuery.Unit): String
    /**
     * Returns defaultValue when the selector has no display name.
     */
    fun formatSelectorName(rentalsSelectorDetailsFragment: RentalsSelectorDetailsFragment, defaultValue: String): String
}
