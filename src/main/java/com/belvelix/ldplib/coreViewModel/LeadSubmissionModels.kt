package com.belvelix.ldplib.coreViewModel

import android.content.Context
import com.belvelix.ldplib.getCommunityId
import com.belvelix.ldplib.getMlsId
import com.belvelix.ldplib.getPlanId
import com.belvelix.ldplib.getPropertyIndex
import com.belvelix.ldplib.getPropertyStatus
import com.belvelix.ldplib.isBasicMlsRental
import com.belvelix.ldplib.isCashbackEnabled
import com.belvelix.ldplib.isCobrokered
import com.belvelix.ldplib.isCommunityRental
import com.belvelix.ldplib.isFlipTheMarketEnabled
import com.belvelix.ldplib.isForSale
import com.belvelix.ldplib.isManagement
import com.belvelix.ldplib.isNewHomesMlsLinkProduct
import com.belvelix.ldplib.isNewPlan
import com.belvelix.ldplib.isNewPlanOrSpecHome
import com.belvelix.ldplib.isNewPlanOrSpecHomeNonBdx
import com.belvelix.ldplib.isNotBuilderPurchasedProduct
import com.belvelix.ldplib.isNotForSale
import com.belvelix.ldplib.isRental
import com.belvelix.ldplib.isSeller
import com.belvelix.ldplib.isShowcase
import com.belvelix.ldplib.isSold
import com.belvelix.ldplib.isSpecHome
import com.belvelix.ldplib.leadAdvertiser
import com.belvelix.ldplib.shouldApplyUnityChange
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.enums.BuilderProductType

/**
 * The lead of a listing detail, read from the detail query's Home: what the lead forms and the
 * call card send when the user contacts the listing's advertiser.
 */
fun LeadSubmissionModel.Companion.fromHome(
    listingDetail: GetListingDetailQuery.Home,
    context: Context,
    experimentationManager: ExperimentationManager
): LeadSubmissionModel = with(listingDetail) {
    LeadSubmissionModel(
        isNewPlan = isNewPlan(),
        isNewPlanSpecHome = isSpecHome(),
        isCobrokered = isCobrokered(),
        isCommunityRental = isCommunityRental(),
        isUnitRental = isManagement(this),
        isRental = isRental(),
        isNewPlanOrSpecHome = isNewPlanOrSpecHome(),
        mlsId = getMlsId(),
        mlsType = source?.type,
        isForSale = isForSale(),
        planId = getPlanId(),
        mlsPlanId = source?.plan_id,
        propertyId = property_id,
        listingId = listing_id,
        communityId = getCommunityId(),
        sourceCommunityId = source?.community_id?.toString(),
        propertyStatus = getPropertyStatus(),
        isCashbackEnabled = isCashbackEnabled(),
        isMlsRental = isBasicMlsRental(),
        isShowcase = isShowcase(),
        trackingAdvertiserId = leadAdvertiser()?.advertiserId,
        propertyIndex = getPropertyIndex(),
        isSold = isSold(),
        listingImageHref = photos?.firstOrNull { !it?.href.isNullOrEmpty() }?.href,
        isNotForSale = isNotForSale(),
        builderProductType = null,
        newHomeBuilderProductType = BuilderProductType.NONE,
        leadDataState = LeadDataModel(),
        leadType = lead_attributes?.lead_type,
        isNewVeteranCheckBox = lead_attributes?.is_veterans_united_eligible == true,
        isSellerLead = isSeller(this),
        trackingParams = emptyMap(),
        addressLine = location?.address?.line,
        position = null,
        parityId = null,
        originId = null,
        isNotBuilderPurchasedProduct = isNotBuilderPurchasedProduct(),
        isNewPlanOrSpecHomeNonBDX = isNewPlanOrSpecHomeNonBdx(),
        sourceType = source?.type,
        isFlipTheMarketEnabled = isFlipTheMarketEnabled(),
        isNewHomesMlsLink = isNewHomesMlsLinkProduct(),
        shouldApplyUnityChange = shouldApplyUnityChange(),
        legalText = lead_attributes?.disclaimer_text,
        marketType = lead_attributes?.market_type,
        sourceProvidedPackageType = source?.source_provided_package_type,
        isAuction = flags?.is_auction ?: false,
        isNonDeeded = flags?.is_non_deeded ?: false,
        isFractionallyOwned = flags?.is_fractionally_owned ?: false
    )
}

/** The same, called as LeadSubmissionModel(listingDetail, context, experimentationManager). */
operator fun LeadSubmissionModel.Companion.invoke(
    listingDetail: GetListingDetailQuery.Home,
    context: Context,
    experimentationManager: ExperimentationManager
): LeadSubmissionModel = fromHome(listingDetail, context, experimentationManager)

fun LeadSubmissionModel.Companion.build(
    listingDetail: GetListingDetailQuery.Home,
    context: Context,
    experimentationManager: ExperimentationManager
): LeadSubmissionModel = fromHome(listingDetail, context, experimentationManager)
