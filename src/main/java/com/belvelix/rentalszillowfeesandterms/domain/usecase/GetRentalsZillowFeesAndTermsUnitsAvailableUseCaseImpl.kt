/*
 * Combines the listing's floor-plan units with the fetched fees and terms and lets the mapper
 * group them into a map keyed by bed count.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.rentalszillowfeesandterms.domain.mapper.ZillowFeesAndTermsUnitsAvailableMapper
import com.belvelix.rentalszillowfeesandterms.domain.models.UnitDetails
import com.belvelix.rentalszillowfeesandterms.domain.repository.RentalsZillowFeesAndTermsRepository
import javax.inject.Inject

class GetRentalsZillowFeesAndTermsUnitsAvailableUseCaseImpl @Inject constructor(
    private val repository: RentalsZillowFeesAndTermsRepository,
    private val mapper: ZillowFeesAndTermsUnitsAvailableMapper,
    private val getListingDetailRepository: ListingDetailRepository,
) : GetRentalsZillowFeesAndTermsUnitsAvailableUseCase {
    /**
     * Unlike the tabs use case, this method switches no dispatcher and runs in the caller's
     * coroutine context.
     */
    override suspend fun getUnitsAvailable(listingAlias: String, propertyId: String): Map<Int, List<UnitDetails>> {
        // Floor-plan units are read before the fetch, and they are read even when the fetch then
        // fails and the units go unused.
        val units = getListingDetailRepository.getFloorPlanUnits()
        val result = repository.fetchFeesAndTerms(listingAlias, propertyId)
        return if (result.isSuccess) {
            mapper.mapUnitsAvailable(result.getOrThrow(),units)
        } else {
            // A failed fetch yields an empty map, which looks the same to callers as a listing
            // with no available units.
            emptyMap()
        }
    }
}
