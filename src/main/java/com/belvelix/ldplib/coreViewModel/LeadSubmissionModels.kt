/*
 * Turns a listing into a LeadSubmissionModel from either of two sources: the listing detail
 * query's Home or a YMAL lead mutation's Result. Each builder runs inside with(...) on its source,
 * so the unqualified calls and field names resolve against that receiver. fromHome is the one Home
 * builder; invoke and build only forward their arguments to it, so LeadSubmissionModel(home,
 * context, manager) and build read the Home exactly as fromHome does. Both builders fill the same
 * fixed values: no builder product type, BuilderProductType.NONE, a fresh LeadDataModel and null
 * position, parity and origin ids.
 */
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
import com.belvelix.ldplib.isEligibleForUnityVUConfirmationMessage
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
import com.belvelix.ldplib.extensions.createPropertyIndex
import com.belvelix.ldplib.extensions.getCommunityPropertyId
import com.belvelix.ldplib.extensions.getLeadAdvertiser
import com.belvelix.ldplib.extensions.getListingId
import com.belvelix.ldplib.extensions.getPhotoUrl
import com.belvelix.ldplib.extensions.getPlanId
import com.belvelix.ldplib.extensions.getPropertyStatus
import com.belvelix.ldplib.extensions.getSourceType
import com.belvelix.ldplib.extensions.getTrackingParams
import com.belvelix.ldplib.extensions.hasNewHomeSpecForSale
import com.belvelix.ldplib.extensions.isAuction
import com.belvelix.ldplib.extensions.isCashbackEnabled
import com.belvelix.ldplib.extensions.isCoBrokeLead
import com.belvelix.ldplib.extensions.isCommunityRental
import com.belvelix.ldplib.extensions.isFlipTheMarketEnabled
import com.belvelix.ldplib.extensions.isForRentStatus
import com.belvelix.ldplib.extensions.isFractionallyOwned
import com.belvelix.ldplib.extensions.isListedForSale
import com.belvelix.ldplib.extensions.isNewHomeOrBuilderLead
import com.belvelix.ldplib.extensions.isNewHomeProgramLead
import com.belvelix.ldplib.extensions.isNewHomeSource
import com.belvelix.ldplib.extensions.isNewHomesPlanLead
import com.belvelix.ldplib.extensions.isNonDeeded
import com.belvelix.ldplib.extensions.isNotBuilderProduct
import com.belvelix.ldplib.extensions.isRecentlySoldStatus
import com.belvelix.ldplib.extensions.isRentalBasicMlsLead
import com.belvelix.ldplib.extensions.isRentalMlsListing
import com.belvelix.ldplib.extensions.isShowcaseLead
import com.belvelix.ldplib.extensions.isUnitRental
import com.belvelix.realtor.mutations.SubmitLeadYMALMutation
import com.belvelix.realtor_core.javalib.model.domain.YmalOriginalListingData
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

/**
 * The lead of a listing detail, read from the detail query's Home: what the lead forms and the
 * call card send when the user contacts the listing's advertiser.
 */
fun LeadSubmissionModel.Companion.fromHome(
    listingDetail: GetListingDetailQuery.Home,
    context: Context,
    experimentationManager: ExperimentationManager
): LeadSubmissionModel = with(listingDetail) {
    // Nested data is read with safe calls, so a Home without source, lead_attributes or location
    // leaves those fields null, while the three flags booleans fall back to false.
    // listingImageHref takes the first photo whose href is neither null nor empty: for photos
    // [null, href "", href "a.jpg"] it is "a.jpg", and with no such photo it is null.
    // isNewVeteranCheckBox is true only when is_veterans_united_eligible is exactly true, so null
    // counts as false. mlsType and sourceType both carry source?.type. isManagement and isSeller
    // take the Home as an explicit argument. isNewHome and ymalOriginalListingData take the
    // constructor's defaults.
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
        isEligibleForUnityVUConfirmationMessage = isEligibleForUnityVUConfirmationMessage(),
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

/**
 * A third name for the Home builder: it forwards its arguments to fromHome unchanged, so any
 * change to how a Home is read belongs in fromHome alone.
 */
fun LeadSubmissionModel.Companion.build(
    listingDetail: GetListingDetailQuery.Home,
    context: Context,
    experimentationManager: ExperimentationManager
): LeadSubmissionModel = fromHome(listingDetail, context, experimentationManager)

/**
 * The lead of a "you may also like" home, read from the lead submission's YMAL result: what is
 * sent when the user asks about that home too. It keeps the listing the list was built from.
 */
fun LeadSubmissionModel.Companion.fromYmalResult(
    malResult: SubmitLeadYMALMutation.Result,
    context: Context,
    ymalOriginalListingData: YmalOriginalListingData,
    experimentationManager: ExperimentationManager
): LeadSubmissionModel = with(malResult) {
    // Some fields are read differently from the Home builder: listingId falls back to
    // getListingId() when listing_id is null, mlsId is source?.id, isNotForSale compares
    // getPropertyStatus() with PropertyStatus.not_for_sale, and the veterans checkbox follows
    // lead_attributes.ready_connect_mortgage.show_veterans_united, true only when exactly true.
    // trackingParams are computed from the original listing's isFtmLiteDesign rather than left
    // empty, legalText is always null, and ymalOriginalListingData is passed on.
    // shouldApplyUnityChange, isEligibleForUnityVUConfirmationMessage, isNewHomesMlsLink and
    // sourceProvidedPackageType are not passed, so they take the constructor's defaults.
    LeadSubmissionModel(
        isNewPlan = isNewHomesPlanLead(),
        isNewPlanSpecHome = hasNewHomeSpecForSale(),
        isCobrokered = isCoBrokeLead(),
        isCommunityRental = isCommunityRental(),
        isUnitRental = isUnitRental(),
        isRental = isForRentStatus(),
        isNewPlanOrSpecHome = isNewHomeProgramLead(),
        mlsId = source?.id,
        mlsType = source?.type,
        isForSale = isListedForSale(),
        planId = getPlanId(),
        mlsPlanId = source?.plan_id,
        propertyId = property_id,
        listingId = listing_id ?: getListingId(),
        communityId = getCommunityPropertyId(),
        sourceCommunityId = source?.community_id?.toString(),
        propertyStatus = getPropertyStatus(),
        isCashbackEnabled = isCashbackEnabled(),
        isMlsRental = isRentalMlsListing(),
        isShowcase = isShowcaseLead(),
        trackingAdvertiserId = getLeadAdvertiser()?.advertiserId,
        propertyIndex = createPropertyIndex(),
        isSold = isRecentlySoldStatus(),
        listingImageHref = getPhotoUrl(),
        isNotForSale = getPropertyStatus() == PropertyStatus.not_for_sale,
        builderProductType = null,
        newHomeBuilderProductType = BuilderProductType.NONE,
        leadDataState = LeadDataModel(),
        leadType = lead_attributes?.lead_type,
        isNewVeteranCheckBox = lead_attributes?.ready_connect_mortgage?.show_veterans_united == true,
        isSellerLead = isRentalBasicMlsLead(),
        trackingParams = getTrackingParams(ymalOriginalListingData.isFtmLiteDesign),
        addressLine = location?.address?.line,
        position = null,
        parityId = null,
        originId = null,
        isNotBuilderPurchasedProduct = isNotBuilderProduct(),
        isNewPlanOrSpecHomeNonBDX = isNewHomeOrBuilderLead(),
        sourceType = getSourceType(),
        isFlipTheMarketEnabled = isFlipTheMarketEnabled(),
        isNewHome = isNewHomeSource(),
        ymalOriginalListingData = ymalOriginalListingData,
        legalText = null,
        marketType = lead_attributes?.market_type,
        isAuction = isAuction(),
        isNonDeeded = isNonDeeded(),
        isFractionallyOwned = isFractionallyOwned()
    )
}
