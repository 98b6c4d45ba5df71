package com.belvelix.rentalszillowfeesandterms.domain.mapper

import com.belvelix.realtor.queries.RentalsZillowFeesAndTermsQuery
import com.belvelix.rentalszillowfeesandterms.domain.models.RentalsZillowUnitTab

/**
 * Maps bed layout tabs for Zillow fees and terms display.
 *
 * Provides a list of available bed type tabs from the query response.
 */
interface ZillowFeesAndTermsTabMapper {
    /**
     * The default tab comes first, followed by one tab per distinct bed count in ascending order.
     */
    fun getTabs(input: RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms): List<RentalsZillowUnitTab>
}
