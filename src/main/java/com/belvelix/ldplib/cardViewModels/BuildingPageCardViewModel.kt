/*
 * Carries the building id for a listing that is not itself a building. It is built from a Home
 * through homeBuildingId or from a ListingDetail through buildingHref. Both factories return null
 * when the listing is a building.
 */
package com.belvelix.ldplib.cardViewModels

import com.belvelix.ldplib.homeBuildingId
import com.belvelix.ldplib.isBuildingHome
import com.belvelix.realtor.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.ListingDetail

data class BuildingPageCardViewModel(
    val buildingId: String?
) {
    /**
     * Visible when buildingId is set; the factories return null for a building listing.
     */
    val isBuildingPageVisible: Boolean
        get() = buildingId != null
    companion object {
        fun fromHome(listingDetail: GetListingDetailQuery.Home): BuildingPageCardViewModel? {
            if (listingDetail.isBuildingHome()) return null
            return BuildingPageCardViewModel(
                listingDetail.homeBuildingId()
            )
        }
        fun fromListingDetail(listingDetail: ListingDetail): BuildingPageCardViewModel? {
            if (listingDetail.isBuilding()) return null
            return BuildingPageCardViewModel(listingDetail.buildingHref)
        }
    }
}
