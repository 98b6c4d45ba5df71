package com.belvelix.ldplib.extensions

import android.content.Context
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.realtor.mutations.SubmitInquiryConsentMutation
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.YmalOriginalListingData
import com.belvelix.realtor_core.javalib.model.domain.enums.BuilderProductType
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.utils.ListingViewUtil
import com.belvelix.rximageloader.presentation.ui.util.ImageUtils
import com.obdato.android.lib.R
import java.util.Date

private fun SubmitInquiryConsentMutation.Result.buildDefaultMessage(
    context: Context,
    isNewPlan: Boolean
): String {

    val city = location?.address?.city.orEmpty()
    val postalCode = location?.address?.postal_code.orEmpty()
    // For a new home plan, the plan name stands in for the street line.
    val street = if (isNewPlan) {
        description?.name.orEmpty()
    } else {
        location?.address?.line.orEmpty()
    }

    // Empty pieces are dropped so the message never holds ", ," or a leading comma. An empty
    // street with city "Springfield" and postal code "12345" gives "Springfield, 12345".
    val parts = listOf(street, city, postalCode)
        .filter { it.isNotEmpty() }
        .joinToString(", ")

    return context.resources.getString(
        R.string.mal_default_message_like_more_info,
        parts
    )
}

private fun SubmitInquiryConsentMutation.Result.getBathsText(): String {
    // formatBaths may give null or an empty string. Both become "" rather than a bare " ba", and
    // otherwise the unit is appended, as in "2 ba".
    val baths = ListingViewUtil.formatNumberOfBaths(
        fullBath = description?.baths_full_calc,
        halfBath = description?.baths_partial_calc,
        bathTotal = description?.baths,
        bathsMin = description?.baths_min,
        bathsMax = description?.baths_max
    ).takeIf { it.orEmpty().isNotEmpty() }
        ?.let { "$it ba" }

    return baths.orEmpty()
}

private fun SubmitInquiryConsentMutation.Result.getBedsText(
    propertyStatus: PropertyStatus
): String {
    // Same pattern as the baths text: no beds value yields "" and a value yields, for example, "3
    // bd".
    return ListingViewUtil.formatNumberOfBeds(
        description?.beds,
        description?.beds_min,
        description?.beds_max,
        propertyStatus
    )
        .takeIf { it.orEmpty().isNotEmpty() }
        ?.let { "$it bd" }
        .orEmpty()
}

private fun SubmitInquiryConsentMutation.Result.getSqftText(): String {
    val sqft = ListingViewUtil.formatSquareFeet(
        description?.sqft,
        description?.sqft_min,
        description?.sqft_max
    ).takeIf { it.orEmpty().isNotEmpty() }
        ?.let { "$it sq ft" }

    return sqft.orEmpty()
}

private fun SubmitInquiryConsentMutation.Result.getPrimaryPhotoUrl(context: Context): String? {
    // An empty href is handled like a missing photo and yields null.
    val url = primary_photo
        ?.href
        ?.takeIf { it.isNotEmpty() }
        ?: return null

    // A URL that already names a size is returned unchanged. Otherwise a large or medium variant
    // is picked by device size.
    if (ListingImageInfo.hasSizeSuffix(url)) {
        return url
    }

    return if (ImageUtils.isLargeDevice(context)) {
        ListingImageInfo.makeLargeUrl(url)
    } else {
        ListingImageInfo.makeMediumUrl(url)
    }
}

private fun SubmitInquiryConsentMutation.Result.getPriceText(
    status: PropertyStatus,
    isUnderContract: Boolean
): String {
    val result = ListingViewUtil.formatPrice(
        status,
        null,
        list_price?.toInt(),
        list_price_min,
        list_price_max,
        last_sold_price,
        0,
        isRecentlySold(),
        isCommunity = isUnderContract
    )

    // A price shown as "From <amount>" keeps only the amount
    return if (result.startsWith("From ")) {
        // Only the token after "From" is kept, so "From $450,000" becomes "$450,000". An amount
        // containing a space would be cut at that space.
        result.split(" ")[1]
    } else {
        result
    }
}

/**
 * Three statuses count as active for sale. Every other status, including off_market and
 * recently_sold, does not.
 */
private fun isActiveForSale(propertyStatus: PropertyStatus): Boolean {
    return propertyStatus == PropertyStatus.for_sale
            || propertyStatus == PropertyStatus.ready_to_build
            || propertyStatus == PropertyStatus.active
}

private fun SubmitInquiryConsentMutation.Result.buildLeadSubmissionModel(
    context: Context,
    ymalOriginalListingData: YmalOriginalListingData,
    experimentationManager: ExperimentationManager,
    propertyStatus: PropertyStatus,
    isActiveForSale: Boolean,
    isNewHomePlan: Boolean,
    isNewHomesSpec: Boolean,
    leadType: String?,
    hasCashBack: Boolean,
    isOffMarket: Boolean
): LeadSubmissionModel {
    val isNewHome = isNewHomePlan || isNewHomesSpec
    // Only the exact lead type "co_broke" marks a co-broked spec.
    val isCoBrokedSpec = leadType == "co_broke"
    val isOpcity = lead_attributes?.opcity_lead_attributes?.cashback_enabled ?: false
    val isRecentlySold = propertyStatus == PropertyStatus.recently_sold
    val isInYMal: Boolean = true
    val imageUrl: String? = getPrimaryPhotoUrl(context = context)
    val isOpcityLeadFlow: Boolean = false
    val builderProductType = BuilderProductType.NONE
    val leadDataModel = LeadDataModel()
    val defaultExtraAttributes: Map<String, Any> = emptyMap()
    val propertyAddress: String? = location?.address?.line
    val isNewHomeSourceType: Boolean = source?.type == "new_home"
    // Falls back to "property" when the description has no type.
    val propertyType: String = description?.type ?: "property"

    return LeadSubmissionModel(
        propertyId = property_id,
        listingId = listing_id,
        isNewHomesPlan = isNewHomePlan,
        isNewHomesSpec = isNewHomesSpec,

        isCoBrokedSpec = isCoBrokedSpec,
        recordLead = false,
        hasDefaultValues = false,

        hasCashBack = isNewHome,
        sourceId = source?.id,
        sourceType = source?.type,
        isForSale = isActiveForSale,
        planId = if (isNewHomePlan) {
            // For a new home plan, the property id itself is used as the plan id.
            property_id
        } else {
            source?.plan_id
        },
        specId = source?.plan_id,
        communityPropertyId = community?.property_id,
        communityId = source?.community_id?.toString(),
        propertyStatus = propertyStatus,
        isOpCityListing = isOpcity,
        isAgentOptIn = false,
        instantlyJoinOpCityBeta = false,
        tcpaTextContext = null,
        propertyIndex = PropertyIndex(
            property_id,
            listing_id.orEmpty()
        ),
        isRecentlySold = isRecentlySold,
        imageUrl = imageUrl,
        isDirectLeadCashbackEnabled = isOffMarket,
        isGetHomeDetailsForOpcityLead = null,
        isOpcityLeadFlow = isOpcityLeadFlow,
        builderProductType = builderProductType,
        mortgageInfo = leadDataModel,
        leadType = leadType,
        isUnderContractLeadFlow = false,
        isDynamicGetLocalAgentsEnabledInFeatureCard = false,
        defaultExtraAttributes = defaultExtraAttributes,
        address = propertyAddress,
        source = null,
        floorPlanId = null,
        movingDate = null,
        isInYMal = isInYMal,
        isCrossStreetLead = false,
        sourceFromIntent = source?.type,

        isFlipTheMarketEnabled = hasCashBack,
        isFlipTheMarketLead = false,
        isFtmSharedListing = false,
        isNHPlanAdvLead = isNewHomeSourceType,
        ymalOriginalListingData = ymalOriginalListingData,
        isGraylineLead = false,
        isOpcityLead = false,
        toMilestone = null,
        fromMilestone = null,
        landingPageUrl = null,
        home_id_lead = null,
        opcity_prefill_toggle_rank = null,
        isCashBackUser = false,
        section_name = null,
        searchCriteriaPrefillData = null,
        zestyFactors = null,
        tcpaOption = null,
        tcpaConsentText = null,
        partner_consent_flag = null,
        propertyType = propertyType,
        hasAdvantage = false,
        isAddressOnlyLead = false,
        leadTimeZoneFeatureFlags = experimentationManager.toLeadTimeZoneFeatureFlags(),
    )
}

fun SubmitInquiryConsentMutation.Result.toMightAlsoLikeListingModel(
    context: Context,
    ymalOriginalListingData: YmalOriginalListingData,
    experimentationManager: ExperimentationManager
): MightAlsoLikeListingModel {

    // Throws when status is null or maps to no PropertyStatus, so every result must carry a known
    // status.
    val propertyStatus: PropertyStatus = PropertyStatus.getPropertyStatusFromValue(status)!!
    val isActiveForSale: Boolean = isActiveForSale(propertyStatus)
    val isNewHomesPlan = lead_attributes?.lead_type == "new_homes_plan"

    val isNewHomesSpec = propertyStatus == PropertyStatus.for_sale
            && source?.type == "new_home"
            && source?.spec_id?.length ?: 0 > 0

    // An active status marks the listing as under contract. This flag is also what formatPrice
    // receives as isCommunity.
    val isUnderContract = propertyStatus == PropertyStatus.active
    val leadType = lead_attributes?.lead_type
    val isCashBackEnabled = lead_attributes?.opcity_lead_attributes?.flip_the_market_enabled ?: false

    // A recently_sold status with a sale older than six months is treated the same as off_market.
    val isOffMarket = propertyStatus == PropertyStatus.off_market
            || (propertyStatus == PropertyStatus.recently_sold && !isRecentlySold())

    val address = ListingViewUtil.formatAddress(
        location?.address?.line,
        location?.address?.city,
        location?.address?.state_code,
        location?.address?.postal_code
    )

    val price = getPriceText(propertyStatus, isUnderContract)

    val imageUrl = getPrimaryPhotoUrl(context)
    val bedsText = getBedsText(propertyStatus)
    val bathsText = getBathsText()
    val sqftText = getSqftText()

    val listingModel = buildLeadSubmissionModel(
        context = context,
        ymalOriginalListingData = ymalOriginalListingData,
        experimentationManager = experimentationManager,
        propertyStatus = propertyStatus,
        isActiveForSale = isActiveForSale,
        isNewHomePlan = isNewHomesPlan,
        isNewHomesSpec = isNewHomesSpec,
        leadType = leadType,
        hasCashBack = isCashBackEnabled,
        isOffMarket = isOffMarket
    )

    // The advantage_pro and new_home checks here compare exact strings, so any other spelling
    // counts as neither.
    return MightAlsoLikeListingModel(
        leadSubmissionModel = listingModel,
        address = address,
        price = price,
        isBookingEnabled = isOffMarket,
        isUnderContract = isUnderContract,
        propertyStatus = propertyStatus,
        imageUrl = imageUrl,
        bedsText = bedsText,
        bathsText = bathsText,
        propertyType = PropertyType.getPropertyTypeFromValue(description?.type),
        sqftText = sqftText,
        photoCaption = "Property Image",
        yMalDefaultMessage = buildDefaultMessage(context = context, isNewHomesPlan),
        isFtmEnabled = isActiveForSale
                && source?.type != "new_home"
                && leadType != "advantage_pro",
        isAdvProPremiumListing = leadType == "advantage_pro",
        isAdvProListing = source?.type == "new_home",
        marketType = lead_attributes?.market_type,
    )
}

// Whether the last sale happened within the past six months
private fun SubmitInquiryConsentMutation.Result.isRecentlySold(): Boolean {
    // java.util.Date is lenient, so month + 6 rolls into the next year. A sale in month 9
    // (October, since months are 0-based) gives month 15, which is April of the following year.
    // The result is true until the current time passes that date.
    val soldDate = last_sold_date ?: return false
    val lastSoldDate: Date = Date(
        soldDate.year,
        soldDate.month + 6,
        soldDate.date
    )
    return !lastSoldDate.before(Date())
}
