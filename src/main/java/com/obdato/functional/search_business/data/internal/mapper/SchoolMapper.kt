/*
 * Turns the results of three generated school queries (one district, one school, a school search)
 * into the app's school data models. Each public entry point unwraps the query's `Data`, throws
 * `IllegalStateException` when a required top-level field is missing, and then hands the payload
 * to private mappers. Those mappers build the nested coordinate, location and district-summary
 * values along the way. The class keeps no state, so calls can come in any order and the same
 * instance can be reused.
 */
package com.obdato.functional.search_business.data.internal.mapper

import javax.inject.Inject
import com.belvelix.network.data.models.CoordinateData
import com.belvelix.realtor.queries.GetSchoolDistrictQuery
import com.belvelix.realtor.queries.GetSchoolQuery
import com.belvelix.realtor.queries.GetSchoolsQuery
import com.obdato.functional.search_business.data.model.SchoolData
import com.obdato.functional.search_business.data.model.SchoolDistrict
import com.obdato.functional.search_business.data.model.SchoolDistrictData
import com.obdato.functional.search_business.data.model.SchoolDistrictSummaryData
import com.obdato.functional.search_business.data.model.SchoolLocationData
import com.obdato.functional.search_business.data.model.SchoolSearchResponse

internal class SchoolMapper @Inject constructor() {
    companion object
    /**
     * Yields a coordinate only when both latitude and longitude are present. For example, lat 40.7
     * with lon null gives null, not a half-filled `CoordinateData`. The other three coordinate
     * helpers follow the same rule and differ only in the generated type they accept.
     */
    private fun mapDistrictCoordinate(coordinate: GetSchoolDistrictQuery.Coordinate?): CoordinateData? {
        val lat = coordinate?.lat ?: return null
        val lon = coordinate.lon ?: return null
        return CoordinateData(lat, lon)
    }

    private fun mapSchoolCoordinate(coordinate: GetSchoolQuery.Coordinate?): CoordinateData? {
        val lat = coordinate?.lat ?: return null
        val lon = coordinate.lon ?: return null
        return CoordinateData(lat, lon)
    }

    private fun mapSearchDistrictCoordinate(
        coordinate: GetSchoolsQuery.Coordinate1?
    ): CoordinateData? {
        val lat = coordinate?.lat ?: return null
        val lon = coordinate.lon ?: return null
        return CoordinateData(lat, lon)
    }

    private fun mapSearchSchoolCoordinate(
        coordinate: GetSchoolsQuery.Coordinate?
    ): CoordinateData? {
        val lat = coordinate?.lat ?: return null
        val lon = coordinate.lon ?: return null
        return CoordinateData(lat, lon)
    }

    /**
     * Always returns a `SchoolLocationData`, even for a null location, in which case all five
     * fields are null. The `postal_code` field is renamed to `postalCode`, and the three location
     * helpers below do the same for their own query types.
     */
    private fun mapDistrictLocation(location: GetSchoolDistrictQuery.Location?): SchoolLocationData =
        SchoolLocationData(
            city = location?.city,
            county = location?.county,
            postalCode = location?.postal_code,
            state = location?.state,
            street = location?.street
        )

    private fun mapSchoolLocation(location: GetSchoolQuery.Location?): SchoolLocationData =
        SchoolLocationData(
            city = location?.city,
            county = location?.county,
            postalCode = location?.postal_code,
            state = location?.state,
            street = location?.street
        )

    private fun mapSearchDistrictLocation(
        location: GetSchoolsQuery.Location1?
    ): SchoolLocationData =
        SchoolLocationData(
            city = location?.city,
            county = location?.county,
            postalCode = location?.postal_code,
            state = location?.state,
            street = location?.street
        )

    private fun mapSearchSchoolLocation(
        location: GetSchoolsQuery.Location?
    ): SchoolLocationData =
        SchoolLocationData(
            city = location?.city,
            county = location?.county,
            postalCode = location?.postal_code,
            state = location?.state,
            street = location?.street
        )

    /**
     * A null `grades` becomes an empty list, while the other nullable district fields are copied
     * unchanged. The one caller, `mapSchoolDistrictResponse`, passes a value it has already
     * checked for null.
     */
    private fun mapSchoolDistrict(schoolDistrict: GetSchoolDistrictQuery.School_district?): SchoolDistrictData =
        SchoolDistrictData(
            boundaryTrimmed = schoolDistrict?.boundary_trimmed,
            coordinate = mapDistrictCoordinate(schoolDistrict?.coordinate),
            grades = schoolDistrict?.grades ?: emptyList(),
            greatschoolsId = schoolDistrict?.greatschools_id,
            id = schoolDistrict!!.id,
            location = mapDistrictLocation(schoolDistrict.location),
            name = schoolDistrict.name,
            ncesCode = schoolDistrict.nces_code,
            phone = schoolDistrict.phone,
            rating = schoolDistrict.rating,
            schoolCount = schoolDistrict.school_count,
            studentCount = schoolDistrict.student_count,
            website = schoolDistrict.website
        )

    /**
     * Returns null unless the district and both its id and name are present. Each `?: return null`
     * inside the constructor arguments leaves the whole function, so a district with an id but no
     * name gives no summary at all.
     */
    private fun mapSchoolDistrictSummary(
        district: GetSchoolQuery.District?
    ): SchoolDistrictSummaryData? {
        if (district == null) return null
        return SchoolDistrictSummaryData(
            id = district.id ?: return null,
            name = district.name ?: return null
        )
    }

    /**
     * Applies the same all-or-nothing rule as `mapSchoolDistrictSummary`, but to the district type
     * nested in search results.
     */
    private fun mapSearchDistrictSummary(
        district: GetSchoolsQuery.District?
    ): SchoolDistrictSummaryData? {
        if (district == null) return null
        return SchoolDistrictSummaryData(
            id = district.id ?: return null,
            name = district.name ?: return null
        )
    }

    /**
     * Of the school's fields, only `education_levels` and `grades` get a default: when null they
     * become empty lists. Coordinate, location and district go through their helpers, and every
     * other field is copied as is, including nullable ratings and distance.
     */
    private fun mapSchool(school: GetSchoolQuery.School): SchoolData =
        SchoolData(
            assigned = school.assigned,
            boundary = school.boundary,
            boundaryJson = school.boundary_json,
            coordinate = mapSchoolCoordinate(school.coordinate),
            distanceInMiles = school.distance_in_miles,
            district = mapSchoolDistrictSummary(school.district),
            educationLevels = school.education_levels ?: emptyList(),
            fundingType = school.funding_type,
            grades = school.grades ?: emptyList(),
            greatschoolsId = school.greatschools_id,
            id = school.id,
            location = mapSchoolLocation(school.location),
            name = school.name,
            ncesCode = school.nces_code,
            parentRating = school.parent_rating,
            phone = school.phone,
            rating = school.rating,
            studentCount = school.student_count,
            studentTeacherRatio = school.student_teacher_ratio,
            website = school.website
        )

    /**
     * Mirrors `mapSchool` field for field for the search-result school type, so any change to
     * `SchoolData` has to be made in both places.
     */
    private fun mapSearchSchool(school: GetSchoolsQuery.School): SchoolData =
        SchoolData(
            assigned = school.assigned,
            boundary = school.boundary,
            boundaryJson = school.boundary_json,
            coordinate = mapSearchSchoolCoordinate(school.coordinate),
            distanceInMiles = school.distance_in_miles,
            district = mapSearchDistrictSummary(school.district),
            educationLevels = school.education_levels ?: emptyList(),
            fundingType = school.funding_type,
            grades = school.grades ?: emptyList(),
            greatschoolsId = school.greatschools_id,
            id = school.id,
            location = mapSearchSchoolLocation(school.location),
            name = school.name,
            ncesCode = school.nces_code,
            parentRating = school.parent_rating,
            phone = school.phone,
            rating = school.rating,
            studentCount = school.student_count,
            studentTeacherRatio = school.student_teacher_ratio,
            website = school.website
        )

    /**
     * Builds the smaller `SchoolDistrict` model for search results. Grades, phone, website and
     * boundary are not carried over, unlike the full `SchoolDistrictData`.
     */
    private fun mapSearchDistrict(district: GetSchoolsQuery.District1): SchoolDistrict =
        SchoolDistrict(
            coordinate = mapSearchDistrictCoordinate(district.coordinate),
            greatschoolsId = district.greatschools_id,
            id = district.id,
            location = mapSearchDistrictLocation(district.location),
            name = district.name,
            ncesCode = district.nces_code,
            rating = district.rating,
            schoolCount = district.school_count,
            studentCount = district.student_count
        )

    /**
     * Throws when either the whole `data` or its `school_district` is null, so callers always get
     * a district or an exception and never a null.
     */
    fun mapSchoolDistrictResponse(data: GetSchoolDistrictQuery.Data?): SchoolDistrictData {
        val schoolDistrict =
            data?.school_district ?: throw IllegalStateException(
                "No school district data returned"
            )
        return mapSchoolDistrict(schoolDistrict)
    }

    /**
     * Throws with the same kind of message when `data` or `data.school` is null. Otherwise it maps
     * the single school with `mapSchool`.
     */
    fun mapSchoolResponse(data: GetSchoolQuery.Data?): SchoolData {
        val school =
            data?.school ?: throw IllegalStateException("No school data returned")
        return mapSchool(school)
    }

    /**
     * The two top-level wrappers are both required: a missing `schools` or `districts` wrapper
     * throws even if the other one is present. Below that level, missing data is tolerated. For
     * example, a schools list of [a, null, b] maps to two `SchoolData` items.
     */
    fun mapSchoolSearchResponse(data: GetSchoolsQuery.Data?): SchoolSearchResponse {
        val schoolsData =
            data?.schools ?: throw IllegalStateException("No school data returned")
        val districtsData =
            data.districts ?: throw IllegalStateException("No district data returned")

        // A null entry inside either list is skipped before mapping. A null list becomes an empty
        // list.
        val schools = schoolsData.schools
            ?.filterNotNull()
            ?.map(::mapSearchSchool)
            ?: emptyList()
        // Districts are mapped separately from the schools. Nothing here links a school to an
        // entry in this list, and the school's own district summary comes from its nested field
        // instead.
        val districts = districtsData.districts
            ?.filterNotNull()
            ?.map(::mapSearchDistrict)
            ?: emptyList()

        // Each list keeps the order the query returned, minus any null entries that were dropped.
        return SchoolSearchResponse(
            schools = schools,
            districts = districts
        )
    }
}
