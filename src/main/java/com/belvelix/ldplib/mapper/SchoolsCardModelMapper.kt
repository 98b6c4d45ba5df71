/*
 * Builds the schools card model for a listing detail response. toCardModel reads the listing's
 * coordinates, falling back to 0.0 when either is missing. It then turns the raw school entries
 * into School objects through mapSchools and passes that list to sortSchoolsByPriority for a
 * second, reordered copy. Both lists go into the card, along with status, index and a
 * details-screen model built from the same listing and the injected dependencies.
 */
package com.belvelix.ldplib.mapper

import android.content.Context
import com.belvelix.ldplib.domain.model.SchoolDetailsActivityModel
import com.belvelix.ldplib.getListingPropertyIndex
import com.belvelix.ldplib.getListingPropertyStatus
import com.belvelix.ldplib.model.DistrictSummary
import com.belvelix.ldplib.model.School
import com.belvelix.ldplib.model.SchoolsCardModel
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore

/**
 * Mapper class that transforms a GetListingDetailQuery.Home into a SchoolsCardModel
 */
class SchoolsCardModelMapper(
    private val context: Context,
    private val userStore: IUserStore,
    private val settings: ISettings,
    private val experimentationManager: ExperimentationManager
) {

    companion object

    /**
     * Maps a GetListingDetailQuery.Home to a SchoolsCardModel
     */
    fun toCardModel(listingDetail: GetListingDetailQuery.Home, lexParams: LexParams?): SchoolsCardModel {

        // Extract coordinates from listingDetail
        val centerCoordinates = LatLong(
            listingDetail.location?.address?.coordinate?.lat ?: 0.0,
            listingDetail.location?.address?.coordinate?.lon ?: 0.0
        )

        // Get schools data
        val schools = listingDetail.mapSchools()

        // The unsorted list is kept too: schoolsCollection keeps the response order, while
        // sortedSchools is a new list in priority order.
        val sortedSchools = sortSchoolsByPriority(schools)

        // applicable is always true here, even when the listing has no schools.
        return SchoolsCardModel(
            applicable = true,
            latLong = centerCoordinates,
            propertyStatus = listingDetail.getListingPropertyStatus(),
            propertyIndex = listingDetail.getListingPropertyIndex(),
            schoolsCollection = schools,
            sortedSchools = sortedSchools,
            schoolsDetailsActivityViewModel = SchoolDetailsActivityModel.create(
                listingDetail,
                settings,
                userStore,
                context,
                experimentationManager,
                lexParams
            )
        )
    }

    /**
     * Maps raw school data into School model objects
     */
    private fun GetListingDetailQuery.Home.mapSchools(): List<School> {
        // A missing schools block yields an empty list, so the card then carries two empty lists.
        val rawSchools = schools?.schools ?: emptyList()

        // Null entries and entries without a fragment are dropped first; then any school whose
        // name is null, empty or whitespace is removed.
        return rawSchools
            .mapNotNull { it?.schoolFragment }
            .filter { !it?.name.isNullOrBlank() }
            .map { schoolFragment ->

                val school = schoolFragment
                // A DistrictSummary is always created, with null id and name when the school has
                // no district.
                val districtSummary = DistrictSummary(
                    id = school?.district?.id,
                    name = school?.district?.name
                )
                // City and state come from the listing's own address, not from the school, so
                // every school in the list shares them; the two grade fields are always null.
                School(
                    name = school?.name,
                    education_levels = school?.education_levels?.filterNotNull(),
                    grade_levels = school?.grades?.filterNotNull(),
                    fundingType = school?.funding_type,
                    greatRating = school?.rating,
                    distanceInMiles = school?.distance_in_miles,
                    mapiLowGrade = null,
                    mapiHighGrade = null,
                    id = school?.id,
                    districtSummary = districtSummary,
                    studentCount = school?.student_count,
                    city = location?.address?.city,
                    state = location?.address?.state,
                    lat = school?.coordinate?.lat,
                    lon = school?.coordinate?.lon
                )
            }
    }

    /**
     * Sorts schools by funding type (public, private, then unknown),
     * and by education level (elementary, middle, high) within each funding type.
     */
    private fun sortSchoolsByPriority(schools: List<School>): List<School> {
        // Sorting by education level first and then (stably) by funding type keeps the level order within each funding type

        val priorities = hashMapOf<String?, Int>(
            "elementary" to 0,
            "middle" to 1,
            "high" to 2,
            "public" to 3,
            "private" to 4)

        // Lookups are exact and case-sensitive: a value missing from the map, or null, ranks 5 and
        // lands last.
        return schools
            .sortedBy {
                // Only the last education level counts, so a school listing elementary and then
                // middle ranks as middle (1).
                priorities[it.education_levels?.lastOrNull()] ?: 5
            }
            .sortedBy {
                // sortedBy is stable, so ties keep the level order from the first pass. Example:
                // private high, public middle and untyped elementary become elementary, middle,
                // high after the first pass, then public middle (3), private high (4), untyped
                // elementary (5).
                priorities[it.fundingType] ?: 5
            }
    }


}
