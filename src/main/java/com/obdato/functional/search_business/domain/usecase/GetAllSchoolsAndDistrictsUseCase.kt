package com.obdato.functional.search_business.domain.usecase

/**
 * Coordinates arrive as a star-projected list, and no element type is enforced.
 */
interface GetAllSchoolsAndDistrictsUseCase {
    suspend fun getAllSchoolsAndDistricts(
        coordinates: List<*>
    ): List<*>
}
