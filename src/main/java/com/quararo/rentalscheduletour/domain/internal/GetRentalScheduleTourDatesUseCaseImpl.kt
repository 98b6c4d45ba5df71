/*
 * Implements the tour-dates use case by running the repository call on the injected IO dispatcher,
 * so the network request and mapping stay off the caller's thread. The repository's Result,
 * success or failure, is returned unchanged, and the call suspends until it is ready.
 */
package com.quararo.rentalscheduletour.domain.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.quararo.rentalscheduletour.data.internal.RentalScheduleTourRepository
import com.quararo.rentalscheduletour.data.model.RentalScheduleTourAvailableDatesData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class GetRentalScheduleTourDatesUseCaseImpl @Inject constructor(
    private val rentalScheduleTourRepository: RentalScheduleTourRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : GetRentalScheduleTourDatesUseCase {
    override suspend operator fun invoke(
        propertyId: String,
    ): Result<RentalScheduleTourAvailableDatesData> =
        withContext(ioDispatcher) {
            rentalScheduleTourRepository.getRentalScheduleTourData(propertyId)
        }
}
