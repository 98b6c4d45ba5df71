package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SchoolsAndSchoolDistricts
import com.obdato.functional.search_business.domain.model.MapOptionsSchoolSettings

/**
 * Returns the schools and districts that match the map options' school settings.
 */
interface FilterSchoolsAndDistrictsUseCase {
    suspend fun filterSchoolsAndDistricts(
        mapOptionsSchoolSettings: MapOptionsSchoolSettings
    ): SchoolsAndSchoolDistricts
}
