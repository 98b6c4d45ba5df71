/*
 * Converts school district records from the data layer into the domain SchoolDistrict, with two
 * private helpers for the optional coordinate and location. Two entry points read two different
 * source types. toSchoolDistrict fills every field. toSchoolDistrictDomain copies only the fields
 * its source provides and leaves the rest to the constructor's defaults.
 */
package com.obdato.functional.search_business.domain.internal.mapper

import javax.inject.Inject
import com.belvelix.network.data.models.CoordinateData
import com.obdato.functional.search_business.data.model.SchoolDistrictData
import com.obdato.functional.search_business.data.model.SchoolLocationData
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.SchoolDistrict
import com.obdato.functional.search_business.domain.model.SchoolLocation

class SchoolDistrictMapper @Inject constructor() {
    /**
     * Null input gives null, so a missing coordinate stays absent instead of becoming 0,0.
     */
    private fun mapCoordinate(coordinateData: CoordinateData?) =
        coordinateData?.let {
            Coordinate(
                lat = it.lat,
                lon = it.lon
            )
        }

    /**
     * Copies city, county, postal code, state and street; a null location stays null.
     */
    private fun mapLocation(schoolLocationData: SchoolLocationData?) =
        schoolLocationData?.let {
            SchoolLocation(
                city = it.city,
                county = it.county,
                postalCode = it.postalCode,
                state = it.state,
                street = it.street,
            )
        }

    /**
     * Reads SchoolDistrictData and sets every domain field, including the trimmed boundary,
     * grades, phone and website.
     */
    fun toSchoolDistrict(districtData: SchoolDistrictData) = SchoolDistrict(
        boundaryTrimmed = districtData.boundaryTrimmed,
        coordinate = mapCoordinate(districtData.coordinate),
        grades = districtData.grades,
        greatschoolsId = districtData.greatschoolsId,
        id = districtData.id,
        location = mapLocation(districtData.location),
        name = districtData.name,
        ncesCode = districtData.ncesCode,
        phone = districtData.phone,
        rating = districtData.rating,
        schoolCount = districtData.schoolCount,
        studentCount = districtData.studentCount,
        website = districtData.website,
    )

    /**
     * The data-layer SchoolDistrict is written with its full package because the domain
     * SchoolDistrict is imported under the same short name. boundaryTrimmed, grades, phone and
     * website are not set here, so they take the constructor's defaults.
     */
    fun toSchoolDistrictDomain(schoolDistrict: com.obdato.functional.search_business.data.model.SchoolDistrict) = SchoolDistrict(
        coordinate = mapCoordinate(schoolDistrict.coordinate),
        greatschoolsId = schoolDistrict.greatschoolsId,
        id = schoolDistrict.id,
        location = mapLocation(schoolDistrict.location),
        name = schoolDistrict.name,
        ncesCode = schoolDistrict.ncesCode,
        rating = schoolDistrict.rating,
        schoolCount = schoolDistrict.schoolCount,
        studentCount = schoolDistrict.studentCount,
    )
}
