/*
 * Contract for building a moving-lead form's starting values from a moving-date string.
 */
package com.quararo.rentalmovinglead.domain.usecase

import com.quararo.rentalmovinglead.domain.internal.RentalMovingLeadDefaultValuesModel

interface GetRentalMovingLeadDefaultValuesUseCase {
    operator fun invoke(movingDate: String): RentalMovingLeadDefaultValuesModel
}
