/*
 * Fetches schools and districts for a list of coordinates on the injected IO dispatcher. Each
 * coordinate is converted to its data-layer form and passed to the school repository search. The
 * response is then mapped into the domain model. Any Exception from the conversion, the search or
 * the mapping is returned as Result.failure rather than thrown.
 */
package com.obdato.functional.search_business.domain.internal

import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.SchoolRepository
import com.obdato.functional.search_business.domain.internal.mapper.SchoolAndSchoolDistrictMapper
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.SchoolsAndSchoolDistricts
import com.obdato.functional.search_business.domain.usecase.GetAllSchoolsAndDistrictsUseCase
import com.obdato.functional.search_business.extensions.toCoordinateData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class GetAllSchoolsAndDistrictsUseCaseImpl @Inject constructor(
    private val schoolRepository: SchoolRepository,
    private val mapper: SchoolAndSchoolDistrictMapper,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher,
) : GetAllSchoolsAndDistrictsUseCase {

    override suspend fun getAllSchoolsAndDistricts(
        coordinates: List<Coordinate>,
    ): Result<SchoolsAndSchoolDistricts> {
        return withContext(dispatcher) {
            try {
                // An empty coordinate list is passed on as an empty list; this code does not
                // reject it.
                val coordinateData = coordinates.map { it.toCoordinateData() }
                val response = schoolRepository.performSchoolSearch(coordinateData)
                Result.success(mapper.toSchoolsAndDistricts(response))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

}
