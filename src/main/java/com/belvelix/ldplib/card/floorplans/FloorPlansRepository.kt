/*
 * Reads one tab's floor plans from the listing detail model that ListingDetailRepository returns.
 */
package com.belvelix.ldplib.card.floorplans

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.model.RentalFloorPlanModel
import javax.inject.Inject

class FloorPlansRepository @Inject constructor(private val listingDetailRepository: ListingDetailRepository) :
    IFloorPlansRepository {

    override fun getFloorPlans(tabIndex: Int): List<RentalFloorPlanModel>? {
        // Any null link in the chain, or a tab index outside the tab list, gives null instead of
        // throwing.
        return listingDetailRepository.getListingDetailModel()?.floorPlanCardModel?.floorPlanTabs?.getOrNull(tabIndex)?.floorPlans
    }
}
