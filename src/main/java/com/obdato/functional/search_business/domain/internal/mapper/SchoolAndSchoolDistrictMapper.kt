/*
 * Builds SchoolsAndSchoolDistricts in one of two ways: from a single search response, by mapping
 * its schools and districts through the injected mappers, or by pairing lists that were already
 * mapped elsewhere.
 */
package com.obdato.functional.search_business.domain.internal.mapper

import javax.inject.Inject
import com.obdato.functional.search_business.data.model.SchoolSearchResponse
import com.obdato.functional.search_business.domain.model.School
import com.obdato.functional.search_business.domain.model.SchoolDistrict
import com.obdato.functional.search_business.domain.model.SchoolsAndSchoolDistricts

class SchoolAndSchoolDistrictMapper @Inject constructor(
    private val schoolMapper: GetSchoolMapper,
    private val schoolDistrictMapper: SchoolDistrictMapper,
) {
    /**
     * Both lists keep the response's order and size. Districts go through toSchoolDistrictDomain,
     * not toSchoolDistrict.
     */
    fun toSchoolsAndDistricts(schoolsAndDistrictsResponse: SchoolSearchResponse) = SchoolsAndSchoolDistricts(
        schools = schoolsAndDistrictsResponse.schools.map(schoolMapper::toSchool),
        schoolDistricts = schoolsAndDistrictsResponse.districts.map(schoolDistrictMapper::toSchoolDistrictDomain),
    )

    /**
     * Wraps the given lists without mapping, filtering or deduplicating them.
     */
    fun combine(
        schools: List<School>,
        schoolDistricts: List<SchoolDistrict>,
    ) = SchoolsAndSchoolDistricts(
        schools = schools,
        schoolDistricts = schoolDistricts,
    )
}
