/*
 * Declares the suspending contract that fetches available tour dates for one property and reports
 * the outcome as a Result.
 */
package com.belvelix.leadform.rentalscheduletour.domain.internal

import com.belvelix.leadform.rentalscheduletour.data.model.RentalScheduleTourAvailableDatesData

interface GetRentalScheduleTourDatesUseCase {
    suspend operator fun invoke(propertyId: String): Result<RentalScheduleTourAvailableDatesData>
}
