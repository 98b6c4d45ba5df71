/*
 * Holds the flags, identifiers, tracking parameters and nested lead data describing one lead
 * submission for a listing, plan or community, as a single serializable object. Only isNewPlan,
 * leadDataState, position, parityId and originId can be reassigned after construction; every other
 * property is fixed.
 */
package com.belvelix.realtor_core.javalib.model.domain

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

import java.io.Serializable

/**
 * As a plain class rather than a data class, instances compare by identity. Java serialization of
 * an instance fails unless the referenced PropertyIndex, LeadDataViewModel,
 * YmalOriginalListingData and map objects are serializable at runtime. The trailing parameters
 * have defaults, so callers may omit them.
 */
class LeadSubmissionViewModel(
    var isNewPlan: Boolean,
    val isNewPlanSpecHome: Boolean,
    val isCobrokered: Boolean,
    val isCommunityRental: Boolean,
    val isUnitRental: Boolean,
    val isRental: Boolean,
    val isNewPlanOrSpecHome: Boolean,
    val mlsId: String?,
    val mlsType: String?,
    val isForSale: Boolean,
    val planId: String?,
    val mlsPlanId: String?,
    val propertyId: String?,
    val listingId: String?,
    val communityId: String?,
    val sourceCommunityId: String?,
    val propertyStatus: PropertyStatus,
    val isCashbackEnabled: Boolean,
    val isMlsRental: Boolean,
    val isShowcase: Boolean,
    val trackingAdvertiserId: String?,
    val propertyIndex: PropertyIndex?,
    val isSold: Boolean,
    val listingImageHref: String?,
    val isNotForSale: Boolean,
    val builderProductType: String?,
    var leadDataState: LeadDataViewModel,
    val leadType: String?,
    val isNewVeteranCheckBox: Boolean,
    val isSellerLead: Boolean,
    val trackingParams: Map<String, String>,
    val addressLine: String?,
    var position: Int?,
    var parityId: String?,
    var originId: String?,
    val isNotBuilderPurchasedProduct: Boolean,
    val isNewPlanOrSpecHomeNonBDX: Boolean,
    val sourceType: String?,
    val isFlipTheMarketEnabled: Boolean = false,
    val hasRentalSpecials: Boolean = false,
    val isNewHome: Boolean = false,
    val ymalOriginalListingData: YmalOriginalListingData = YmalOriginalListingData(),
    val hasRentalFloorPlanUnits: Boolean = false,
    val isNewHomesMlsLink: Boolean = false,
    val isRentalsOneTapLeadEnabled: Boolean = false,
    val isDisplayingOpcityTollFreeNumber: Boolean = false
) : Serializable {
    // The companion object has no members here; it gives the class a named object that extension
    // functions can target.
    companion object
}
