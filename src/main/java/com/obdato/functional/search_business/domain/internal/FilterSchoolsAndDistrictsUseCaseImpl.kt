/*
 * Builds the schools and districts to show for the given map settings. It fetches everything for
 * the settings' coordinates, filters both lists by the selected filter, and merges the two
 * filtered lists through the mapper. A failed fetch is not reported; it falls back to a
 * default-constructed SchoolsAndSchoolDistricts, so the caller gets filtered output from that
 * default rather than an error.
 */
package com.obdato.functional.search_business.domain.internal

import javax.inject.Inject
import com.obdato.functional.search_business.domain.internal.mapper.SchoolAndSchoolDistrictMapper
import com.obdato.functional.search_business.domain.model.MapOptionsSchoolSettings
import com.obdato.functional.search_business.domain.model.SchoolsAndSchoolDistricts
import com.obdato.functional.search_business.domain.usecase.FilterSchoolsAndDistrictsUseCase
import com.obdato.functional.search_business.domain.usecase.GetAllSchoolsAndDistrictsUseCase
import com.obdato.functional.search_business.extensions.filterByDistrictType
import com.obdato.functional.search_business.extensions.matchesFundingType
import com.obdato.functional.search_business.extensions.matchesRatingAndType

internal class FilterSchoolsAndDistrictsUseCaseImpl @Inject constructor(
    private val getAllSchoolsAndDistrictsUseCase: GetAllSchoolsAndDistrictsUseCase,
    private val mapper: SchoolAndSchoolDistrictMapper,
) : FilterSchoolsAndDistrictsUseCase {

    override suspend fun filterSchoolsAndDistricts(
        settings: MapOptionsSchoolSettings
    ): SchoolsAndSchoolDistricts {
        val allSchoolAndDistricts = getAllSchoolsAndDistrictsUseCase
            .getAllSchoolsAndDistricts(settings.coordinates)
            .getOrDefault(SchoolsAndSchoolDistricts())

        val filteredSchools = allSchoolAndDistricts.schools.filter { school ->
            val ratingAndType = school.matchesRatingAndType(
                selectedType = settings.selectedFilter,
                rating = settings.rating,
            )
            val fundingType = school.matchesFundingType(
                selectedType = settings.selectedFilter,
            )
            // A school is kept if either check passes, so a school that matches only the funding
            // type stays even when its rating does not meet settings.rating.
            return@filter ratingAndType || fundingType
        }.toList()

        // filterByDistrictType can return null; in that case the district list is empty.
        val filteredSchoolDistricts = allSchoolAndDistricts.schoolDistricts
            .filterByDistrictType(
                selectedType = settings.selectedFilter,
            )?.toList() ?: emptyList()

        return mapper.combine(
            schools = filteredSchools,
            schoolDistricts = filteredSchoolDistricts,
        )
    }
}
