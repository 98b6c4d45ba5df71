/*
 * Implements the tour-dates lookup by running the repository call on the injected dispatcher, so a
 * caller suspends instead of blocking its own thread.
 */
package com.belvelix.leadform.rentalscheduletour.domain.internal

import com.belvelix.leadform.rentalscheduletour.data.internal.RentalScheduleTourRepository
import com.belvelix.leadform.rentalscheduletour.data.model.RentalScheduleTourAvailableDatesData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetRentalScheduleTourDatesUseCaseImpl(
    private val rentalScheduleTourRepository: RentalScheduleTourRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : GetRentalScheduleTourDatesUseCase {

    override suspend fun invoke(
        propertyId: String
    ): Result<RentalScheduleTourAvailableDatesData> = withContext(ioDispatcher) {
        // The repository's Result is returned unchanged, with no mapping, retry or extra error
        // handling added here.
        return@withContext rentalScheduleTourRepository.getRentalScheduleTourData(propertyId)
    }
}
