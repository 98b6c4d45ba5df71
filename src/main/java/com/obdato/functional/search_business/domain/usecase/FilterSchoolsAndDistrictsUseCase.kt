package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.MapOptionsSchoolSettings

/**
 * The result list is star-projected, so its element type is not fixed here.
 */
interface FilterSchoolsAndDistrictsUseCase {
    suspend fun filterSchoolsAndDistricts(
        mapOptionsSchoolSettings: MapOptionsSchoolSettings
    ): List<*>
}
