/*
 * Looks up a school, a school district, or the schools in an area through the network layer. Each
 * method makes one call and passes the response's data to the matching SchoolMapper method. The
 * return types are inferred from those mapper methods.
 */
package com.obdato.functional.search_business.data.internal

import com.belvelix.network.RDCNetworking
import com.belvelix.network.data.models.CoordinateData
import com.obdato.functional.search_business.data.SchoolRepository
import com.obdato.functional.search_business.data.internal.mapper.SchoolMapper
import com.obdato.functional.search_business.extensions.toLatLongList
import javax.inject.Inject

internal class SchoolRepositoryImpl @Inject constructor(
    private val networkManager: RDCNetworking,
    private val schoolMapper: SchoolMapper
) : SchoolRepository {
    /**
     * The mapper receives response.data directly, so how an empty response is handled depends on
     * SchoolMapper.
     */
    override suspend fun getSchool(id: String) =
        networkManager.getSchool(id)
            .let { response -> schoolMapper.mapSchoolResponse(response.data) }

    /**
     * This follows the same single-call-then-map pattern as getSchool, but for district ids.
     */
    override suspend fun getSchoolDistrict(id: String) =
        networkManager.getSchoolDistrict(id)
            .let { response -> schoolMapper.mapSchoolDistrictResponse(response.data) }

    /**
     * The coordinates go through toLatLongList before the search call, so callers pass the area's
     * ring of coordinates.
     */
    override suspend fun performSchoolSearch(coordinates: List<CoordinateData>) =
        networkManager.performSchoolSearch(coordinates.toLatLongList())
            .let { response -> schoolMapper.mapSchoolSearchResponse(response.data) }
}
