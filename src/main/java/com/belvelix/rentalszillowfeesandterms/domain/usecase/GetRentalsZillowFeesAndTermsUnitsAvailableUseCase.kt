package com.belvelix.rentalszillowfeesandterms.domain.usecase

import com.belvelix.rentalszillowfeesandterms.domain.models.UnitDetails

interface GetRentalsZillowFeesAndTermsUnitsAvailableUseCase {
    /**
     * Returns the units available per bed-count tab, keyed by the tab's bed count.
     */
    suspend fun getUnitsAvailable(listingAlias: String, propertyId: String): Map<Int, List<UnitDetails>>

}
