package com.obdato.functional.search_business.data

import com.belvelix.network.data.models.CoordinateData
import com.obdato.functional.search_business.data.model.SchoolData
import com.obdato.functional.search_business.data.model.SchoolDistrictData
import com.obdato.functional.search_business.data.model.SchoolSearchResponse

/**
 * Schools and school districts by id, and the schools and districts inside an area (a ring of
 * coordinates).
 */
interface SchoolRepository {
    suspend fun getSchool(id: String): SchoolData

    suspend fun getSchoolDistrict(id: String): SchoolDistrictData

    suspend fun performSchoolSearch(coordinates: List<CoordinateData>): SchoolSearchResponse
}
