package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.SchoolsAndSchoolDistricts

/**
 * Fetches the schools and school districts around the given coordinates; a failed fetch comes back
 * as a failed Result.
 */
interface GetAllSchoolsAndDistrictsUseCase {
    suspend fun getAllSchoolsAndDistricts(
        coordinates: List<Coordinate>
    ): Result<SchoolsAndSchoolDistricts>
}
