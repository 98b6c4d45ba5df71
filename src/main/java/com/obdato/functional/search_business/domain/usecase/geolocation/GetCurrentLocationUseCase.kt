package com.obdato.functional.search_business.domain.usecase.geolocation

import com.obdato.functional.search_business.domain.model.geolocation.CurrentLocationResult

interface GetCurrentLocationUseCase {
    /**
     * Only OnSuccess carries the search input built from the device location.
     */
    suspend operator fun invoke(): CurrentLocationResult
}
