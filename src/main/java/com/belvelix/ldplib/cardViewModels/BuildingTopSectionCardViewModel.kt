/*
 * Carries the unit count, story count and year built of a building listing. The values come from
 * the Home description or from an IBuilding detail. Both factories return null for non-building
 * listings.
 */
package com.belvelix.ldplib.cardViewModels

import com.belvelix.ldplib.isBuildingHome
import com.belvelix.realtor.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.IBuilding
import com.belvelix.realtor_core.javalib.model.ListingDetail

data class BuildingTopSectionCardViewModel(
    private val isBuilding: Boolean,
    val units: Int?,
    val stories: Int?,
    val yearBuilt: Int?
) {
    /**
     * A null, zero or negative value counts as missing. For example, units null, stories 0 and
     * yearBuilt 1990 give true.
     */
    fun hasDetails(): Boolean =
        isBuilding && ((units ?: 0) > 0 || (stories ?: 0) > 0 || (yearBuilt ?: 0) > 0)
    companion object {
        fun fromHome(listingDetail: GetListingDetailQuery.Home): BuildingTopSectionCardViewModel? {
            if (!listingDetail.isBuildingHome()) return null
            return BuildingTopSectionCardViewModel(
                isBuilding = listingDetail.isBuildingHome(),
                units = listingDetail.description()?.units(),
                stories = listingDetail.description()?.stories(),
                yearBuilt = listingDetail.description()?.year_built()
            )
        }
        fun fromListingDetail(listingDetail: ListingDetail): BuildingTopSectionCardViewModel? {
            if (!listingDetail.isBuilding()) return null
            // The cast throws ClassCastException if a listing reports isBuilding() but does not
            // implement IBuilding.
            val detail = listingDetail as IBuilding
            return BuildingTopSectionCardViewModel(
                isBuilding = detail.isBuilding(),
                units = detail.units,
                stories = detail.stories,
                yearBuilt = detail.yearBuilt
            )
        }
    }
}
