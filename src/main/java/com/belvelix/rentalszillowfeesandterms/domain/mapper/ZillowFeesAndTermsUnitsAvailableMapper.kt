package com.belvelix.rentalszillowfeesandterms.domain.mapper

import com.belvelix.realtor.queries.RentalsZillowFeesAndTermsQuery

interface ZillowFeesAndTermsUnitsAvailableMapper {
    /**
     * The list and map are untyped, so callers must know the element types.
     */
    fun mapUnitsAvailable(
        query: RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms,
        floorPlanUnits: List<*>,
    ): Map<*, *>
}
