package com.belvelix.rentalszillowfeesandterms.domain.mapper

import com.belvelix.ldplib.model.FloorPlanUnitInfo
import com.belvelix.realtor.queries.RentalsZillowFeesAndTermsQuery
import com.belvelix.rentalszillowfeesandterms.domain.models.UnitDetails

interface ZillowFeesAndTermsUnitsAvailableMapper {
    /**
     * Units available per bed-count tab, each unit matched to its floor plan.
     */
    fun mapUnitsAvailable(
        query: RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms,
        floorPlanUnits: List<FloorPlanUnitInfo>,
    ): Map<Int, List<UnitDetails>>
}
