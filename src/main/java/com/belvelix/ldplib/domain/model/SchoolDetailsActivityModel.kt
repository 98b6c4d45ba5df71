/*
 * Builds a serializable model for a school details screen out of a listing-detail query result.
 * create reads the listing's address line, coordinates, status and two eligibility flags. It turns
 * the listing's nearby schools into School objects through getNearbySchools, and builds the nested
 * lead form model from the same inputs. After that, the two list methods split the stored schools
 * on their isPrivate flag into new lists, so the stored collection itself is never changed.
 */
package com.belvelix.ldplib.domain.model

import android.content.Context
import com.belvelix.ldplib.getPropertyStatus
import com.belvelix.ldplib.isLeadFormVisible
import com.belvelix.ldplib.isPostConnectionExperienceEligible
import com.belvelix.ldplib.model.DistrictSummary
import com.belvelix.ldplib.model.School
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import java.io.Serializable

data class SchoolDetailsActivityModel(
        private val isHestia: Boolean,
        private var schoolsCollection: List<School>?,
        val isPostConnectionExperienceEligible: Boolean,
        val isLeadFormVisible: Boolean,
        val addressLine: String,
        val latLong: LatLong,
        val propertyStatus: PropertyStatus?,
        val modularLeadFormDialogFragmentModel: ModularLeadFormDialogFragmentModel,
) : Serializable {

    // Returns list of privately flagged schools
    fun getFlaggedSchools(): List<School> {
        // Each call builds a new ArrayList and keeps the stored order. A null schoolsCollection
        // gives an empty list, not null.
        return arrayListOf<School>().apply {
            schoolsCollection?.forEach { school ->
                if (school.isPrivate)
                    add(school)
            }
        }
    }

    // Returns list of non-flagged schools
    fun getUnflaggedSchools(): List<School> {
        // Uses the opposite of the isPrivate test in getFlaggedSchools. So each school whose flag
        // doesn't change between calls lands in exactly one of the two lists.
        return arrayListOf<School>().apply {
            schoolsCollection?.forEach { school ->
                if (!school.isPrivate)
                    add(school)
            }
        }
    }

    companion object {

        /**
         * Of these parameters, only listingDetail feeds the fields set here. settings, userStore,
         * context, experimentationManager and lexParams are passed on to
         * ModularLeadFormDialogFragmentModel.create and nothing else. isHestia is always set to
         * true on this path.
         */
        fun create(
            listingDetail: GetListingDetailQuery.Home,
            settings: ISettings,
            userStore: IUserStore,
            context: Context,
            experimentationManager: ExperimentationManager,
            lexParams: LexParams?
        ): SchoolDetailsActivityModel {
            // A missing location, address or line gives an empty address string instead of
            // failing.
            val addressLine = listingDetail.location?.address?.line ?: ""
            val schools: List<School> = getNearbySchools(listingDetail)

            val isPostConnectionExperienceEligible = listingDetail.isPostConnectionExperienceEligible()
            // Latitude and longitude fall back to 0.0 each on its own. For example, lat 40.7 with
            // no lon gives LatLong(40.7, 0.0), so a missing coordinate can't be told apart from a
            // real zero here.
            val latLong = LatLong(
                    listingDetail.location?.address?.coordinate?.lat ?: 0.0,
                    listingDetail.location?.address?.coordinate?.lon ?: 0.0
            )
            val isLeadFormVisible = listingDetail.isLeadFormVisible()

            val propertyStatus = listingDetail.getPropertyStatus()

            return SchoolDetailsActivityModel(
                    isHestia = true,
                    schoolsCollection = schools,
                    isPostConnectionExperienceEligible = isPostConnectionExperienceEligible,
                    isLeadFormVisible = isLeadFormVisible,
                    addressLine = addressLine,
                    latLong = latLong,
                    propertyStatus = propertyStatus,
                    modularLeadFormDialogFragmentModel = ModularLeadFormDialogFragmentModel.create(
                        listingDetail = listingDetail,
                        userStore = userStore,
                        settings = settings,
                        context = context,
                        experimentationManager = experimentationManager,
                        lexParams = lexParams
                    )
            )
        }

        /**
         * Makes one School for each entry in nearby_schools.schools, in order. If nearby_schools
         * or its list is null, it returns an empty list. A null entry still adds a School whose
         * school-level fields are all null. city and state come from the listing's address, not
         * from the school, and the mapi grade fields are always null.
         */
        fun getNearbySchools(
                listingDetail: GetListingDetailQuery.Home
        ): List<School> {
            val schoolUIList = mutableListOf<School>()
            listingDetail.nearby_schools?.schools?.forEach {
                // A DistrictSummary is made for every entry, even when the district is missing, so
                // districtSummary is never null. Its id and name may be null.
                val districtSummary = DistrictSummary(
                        id = it?.schoolFragment?.district?.id,
                        name = it?.schoolFragment?.district?.name
                )
                // filterNotNull drops null items from the level lists, but the list itself stays
                // null when the source list is null.
                schoolUIList.add(
                        School(
                                name = it?.schoolFragment?.name,
                                education_levels = it?.schoolFragment?.education_levels?.filterNotNull(),
                                grade_levels = it?.schoolFragment?.grades?.filterNotNull(),
                                fundingType = it?.schoolFragment?.funding_type,
                                greatRating = it?.schoolFragment?.rating,
                                distanceInMiles = it?.schoolFragment?.distance_in_miles,
                                mapiLowGrade = null,
                                mapiHighGrade = null,
                                id = it?.schoolFragment?.id,
                                districtSummary = districtSummary,
                                studentCount = it?.schoolFragment?.student_count,
                                city = listingDetail.location?.address?.city,
                                state = listingDetail.location?.address?.state_code,
                                lat = it?.schoolFragment?.coordinate?.lat,
                                lon = it?.schoolFragment?.coordinate?.lon
                        )
                )
            }
            return schoolUIList
        }
    }
}
