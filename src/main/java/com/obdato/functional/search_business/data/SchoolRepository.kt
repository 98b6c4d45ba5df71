package com.obdato.functional.search_business.data

import com.obdato.functional.search_business.data.model.SchoolData
import com.obdato.functional.search_business.data.model.SchoolDistrictData
import com.obdato.functional.search_business.data.model.SchoolSearchResponse

/**
 * Schools and school districts by id, and the schools inside an area (coordinates given as a flat
 * list of latitude, longitude pairs).
 */
interface SchoolRepository {
    suspend fun getSchool(id: String): SchoolData

    suspend fun getSchoolDistrict(id: String): SchoolDistrictData

    suspend fun performSchoolSearch(coordinates: List<Double>): SchoolSearchResponse
}
