/*
 * Builds the schools card's state from a listing query result or a bare listing detail, and orders
 * the school list for display. createFromHome converts each usable school fragment into a School
 * through buildSchoolList and marks the card populated. createFromListingDetail leaves the list
 * null and the card unpopulated. sortedSchools sorts only when the populated flag is set, and
 * equals, hashCode and toString cover all six constructor properties.
 */
package com.belvelix.ldplib.cardViewModels

import com.belvelix.ldplib.model.DistrictSummary
import com.belvelix.ldplib.model.School
import com.belvelix.ldplib.toPropertyIndex
import com.belvelix.ldplib.toPropertyStatus
import com.belvelix.realtor.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.ListingDetail
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.isValid
import com.belvelix.realtor_core.javalib.model.domain.ZERO_LAT_LONG_COORDINATES
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

class SchoolsCardViewModel(
    var isSchoolsPopulated: Boolean,
    val latLong: LatLong,
    val isLatLongValid: Boolean,
    val propertyStatus: PropertyStatus?,
    val propertyIndex: PropertyIndex?,
    var schoolsCollection: List<School>?
) {

    // Sorted by the last education level, then (stably) by funding type.
    val sortedSchools: List<School>?
        get() {
            // An unpopulated card returns the collection unsorted, which is null when it came from
            // createFromListingDetail.
            if (!isSchoolsPopulated) return schoolsCollection

            // One map ranks both education levels and funding types. A null key ranks 5, after
            // every listed key, while a string absent from the map gives a null rank, which
            // compareValues places before every number.
            val levelsOrder: Map<String?, Int> = hashMapOf(
                Pair("elementary", 0),
                Pair("middle", 1),
                Pair("high", 2),
                Pair("public", 3),
                Pair("private", 4),
                Pair(null, 5)
            )
            return schoolsCollection
                ?.sortedWith { school1: School, school2: School ->
                    val levels1 = levelsOrder[school1.education_levels?.getOrNull(school1.education_levels?.size?.minus(1) ?: 0)]
                    val levels2 = levelsOrder[school2.education_levels?.getOrNull(school2.education_levels?.size?.minus(1) ?: 0)]
                    compareValues(levels1, levels2)
                }
                ?.sortedWith { school1: School, school2: School ->
                    val status1 = levelsOrder[school1.fundingType]
                    val status2 = levelsOrder[school2.fundingType]
                    compareValues(status1, status2)
                }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolsCardViewModel) return false

        if (isSchoolsPopulated != other.isSchoolsPopulated) return false
        if (latLong != other.latLong) return false
        if (isLatLongValid != other.isLatLongValid) return false
        if (propertyStatus != other.propertyStatus) return false
        if (propertyIndex != other.propertyIndex) return false
        if (schoolsCollection != other.schoolsCollection) return false

        return true
    }

    /**
     * Hashes the same six fields equals compares, multiplying by 31 at each step; the list's hash
     * depends on its elements, so reassigning schoolsCollection changes it.
     */
    override fun hashCode(): Int {
        var result = if (isSchoolsPopulated) 1 else 0
        result = 31 * result + latLong.hashCode()
        result = 31 * result + (if (isLatLongValid) 1 else 0)
        result = 31 * result + (propertyStatus?.hashCode() ?: 0)
        result = 31 * result + (propertyIndex?.hashCode() ?: 0)
        result = 31 * result + (schoolsCollection?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SchoolsCardViewModel(isSchoolsPopulated=" + isSchoolsPopulated + ", latLong=" + latLong +
            ", isLatLongValid=" + isLatLongValid + ", propertyStatus=" + propertyStatus +
            ", propertyIndex=" + propertyIndex + ", schoolsCollection=" + schoolsCollection + ")"
    }

    companion object {
        fun createFromHome(listingDetail: GetListingDetailQuery.Home): SchoolsCardViewModel {
            val latDouble = listingDetail.location()?.address()?.coordinate()?.lat()
            val lngDouble = listingDetail.location()?.address()?.coordinate()?.lon()
            // Latitude and longitude each default to ZERO_LAT_LONG_COORDINATES independently, and
            // isLatLongValid is then computed from the resulting LatLong.
            val latLong = LatLong(latDouble ?: ZERO_LAT_LONG_COORDINATES, lngDouble ?: ZERO_LAT_LONG_COORDINATES)

            return SchoolsCardViewModel(
                isSchoolsPopulated = true,
                latLong = latLong,
                isLatLongValid = latLong.isValid,
                propertyStatus = listingDetail.toPropertyStatus(),
                propertyIndex = listingDetail.toPropertyIndex(),
                schoolsCollection = buildSchoolList(listingDetail)
            )
        }

        fun createFromListingDetail(listingDetail: ListingDetail): SchoolsCardViewModel {
            return SchoolsCardViewModel(
                isSchoolsPopulated = false,
                latLong = listingDetail.latLong,
                isLatLongValid = listingDetail.isValid,
                propertyStatus = listingDetail.propertyStatus,
                propertyIndex = listingDetail.propertyIndex,
                schoolsCollection = null
            )
        }

        /**
         * Returns a new list, possibly empty but never null, in the query's school order.
         */
        private fun buildSchoolList(home: GetListingDetailQuery.Home): List<School> {
            val schoolCollection: MutableList<School> = mutableListOf()

            // A null schools list means the loop never runs, and null entries are skipped
            // individually.
            home.schools()?.schools()?.forEach { school ->
                school ?: return@forEach
                val schoolFragment = school.fragments()?.schoolFragment()
                // A DistrictSummary is built for every school, with null id and name when the
                // fragment has no district.
                val districtSummary = DistrictSummary(
                    id = schoolFragment?.district?.id,
                    name = schoolFragment?.district?.name
                )

                // Only schools whose fragment has a nonempty name are added; a null fragment, a
                // null name or an empty name drops the school.
                if (schoolFragment?.name?.takeIf { it.isNotEmpty() } != null) {
                    // City and state come from the listing's address, not from the school, and the
                    // two positional nulls fill the parameters between distanceInMiles and id.
                    schoolCollection
                        .add(
                            School(
                                name = schoolFragment.name,
                                education_levels = schoolFragment.education_levels?.filterNotNull(),
                                grade_levels = schoolFragment.grades?.filterNotNull(),
                                fundingType = schoolFragment.funding_type,
                                greatRating = schoolFragment.rating,
                                distanceInMiles = schoolFragment.distance_in_miles,
                                null,
                                null,
                                id = schoolFragment.id,
                                districtSummary = districtSummary,
                                studentCount = schoolFragment.student_count,
                                city = home.location()?.address()?.city(),
                                state = home.location()?.address()?.state(),
                                lat = schoolFragment.coordinate?.lat,
                                lon = schoolFragment.coordinate?.lon
                            )
                        )
                }
            }
            return schoolCollection
        }
    }
}
