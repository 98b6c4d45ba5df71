/*
 * Contract for loading a property's tour dates as a Result, called like a function through the
 * invoke operator.
 */
package com.quararo.rentalscheduletour.domain.internal

import com.quararo.rentalscheduletour.data.model.RentalScheduleTourAvailableDatesData

interface GetRentalScheduleTourDatesUseCase {
    suspend operator fun invoke(propertyId: String): Result<RentalScheduleTourAvailableDatesData>
}
