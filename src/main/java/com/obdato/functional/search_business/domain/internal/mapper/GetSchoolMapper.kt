/*
 * Converts a school record from the data layer into the domain School model. toSchool copies
 * scalar fields straight through and hands the three nested objects to small helpers. Each helper
 * returns null when its input is null instead of failing.
 */
package com.obdato.functional.search_business.domain.internal.mapper

import javax.inject.Inject
import com.belvelix.network.data.models.CoordinateData
import com.obdato.functional.search_business.data.model.SchoolData
import com.obdato.functional.search_business.data.model.SchoolDistrictSummaryData
import com.obdato.functional.search_business.data.model.SchoolLocationData
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.School
import com.obdato.functional.search_business.domain.model.SchoolDistrictSummary
import com.obdato.functional.search_business.domain.model.SchoolLocation

class GetSchoolMapper @Inject constructor() {
    /**
     * Passes lat then lon by position, so their order must match the Coordinate constructor; a
     * null coordinate stays null.
     */
    private fun toCoordinate(dataCoordinate: CoordinateData?): Coordinate? {
        return dataCoordinate?.let { coordinate ->
            Coordinate(
                coordinate.lat,
                coordinate.lon
            )
        }
    }

    /**
     * Passes city, county, postal code, state and street by position, so their order must match
     * the SchoolLocation constructor.
     */
    private fun toSchoolLocation(dataLocation: SchoolLocationData?): SchoolLocation? {
        return dataLocation?.let { location ->
            SchoolLocation(
                location.city,
                location.county,
                location.postalCode,
                location.state,
                location.street
            )
        }
    }

    /**
     * Keeps only the district id and name; null input gives null.
     */
    private fun toSchoolDistrictSummary(dataDistrictSummary: SchoolDistrictSummaryData?): SchoolDistrictSummary? {
        return dataDistrictSummary?.let { summary ->
            SchoolDistrictSummary(
                summary.id,
                summary.name
            )
        }
    }

    /**
     * All twenty arguments are positional and must follow School's constructor order. Any
     * reordering there needs the same reordering here, since swapped neighbours of the same type
     * would still compile.
     */
    fun toSchool(dataSchool: SchoolData): School {
        return School(
            dataSchool.assigned,
            dataSchool.boundary,
            dataSchool.boundaryJson,
            toCoordinate(dataSchool.coordinate),
            dataSchool.distanceInMiles,
            toSchoolDistrictSummary(dataSchool.district),
            dataSchool.educationLevels,
            dataSchool.fundingType,
            dataSchool.grades,
            dataSchool.greatschoolsId,
            dataSchool.id,
            toSchoolLocation(dataSchool.location),
            dataSchool.name,
            dataSchool.ncesCode,
            dataSchool.parentRating,
            dataSchool.phone,
            dataSchool.rating,
            dataSchool.studentCount,
            dataSchool.studentTeacherRatio,
            dataSchool.website
        )
    }
}
