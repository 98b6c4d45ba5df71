package com.obdato.functional.search_business.domain.usecase.geolocation

import android.location.Location

interface GetCurrentLocationUseCase {
    /**
     * Callers must check the Result for failure before using the Location.
     */
    suspend operator fun invoke(): Result<Location>
}
