/*
 * Converts a submit-inquiry mutation result into a MightAlsoLikeListingModel that carries both the
 * card's display text and a LeadSubmissionModel for sending an inquiry. The public
 * toMightAlsoLikeListingModel first parses the status, then derives flags such as new-home plan,
 * spec home, under contract and off market. It hands those flags to private helpers that format
 * the price, beds, baths, square feet, photo URL and default message, and that assemble the lead
 * model. The helpers read only the result and the Context they are given, so they share no state
 * and can be called in any order.
 */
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

/**
 * Builds the prefilled inquiry text from whichever of street, city and postal code are non-empty,
 * joined by ", "; for example "", "Austin", "78701" gives "Austin, 78701" inside the string
 * resource.
 */
private fun SubmitInquiryConsentMutation.Result.buildDefaultMessage(
    context: Context,
    isNewPlan: Boolean
): String {

    val city = location?.address?.city.orEmpty()
    val postalCode = location?.address?.postal_code.orEmpty()
    // A new-home plan uses the plan's name where other listings use the street line.
    val street = if (isNewPlan) {
        description?.name.orEmpty()
    } else {
        location?.address?.line.orEmpty()
    }

    val parts = listOf(street, city, postalCode)
        .filter { it.isNotEmpty() }
        .joinToString(", ")

    return context.resources.getString(
        R.string.mal_default_message_like_more_info,
        parts
    )
}

/**
 * Formats the baths figure and appends " ba" (a formatted "2" becomes "2 ba"); a null or empty
 * result becomes "".
 */
private fun SubmitInquiryConsentMutation.Result.getBathsText(): String {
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

/**
 * The status goes to the formatter along with the counts, so the same bed counts can format
 * differently by status; an empty result becomes "", otherwise " bd" is appended.
 */
private fun SubmitInquiryConsentMutation.Result.getBedsText(
    propertyStatus: PropertyStatus
): String {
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

/**
 * Appends " sq ft" to the formatted square footage, or returns "" when the formatter gives
 * nothing.
 */
private fun SubmitInquiryConsentMutation.Result.getSqftText(): String {
    val sqft = ListingViewUtil.formatSquareFeet(
        description?.sqft,
        description?.sqft_min,
        description?.sqft_max
    ).takeIf { it.orEmpty().isNotEmpty() }
        ?.let { "$it sq ft" }

    return sqft.orEmpty()
}

/**
 * Returns null when there is no photo or its href is empty. A URL that already has a size suffix
 * is returned unchanged; otherwise a large or medium variant is chosen by device size.
 */
private fun SubmitInquiryConsentMutation.Result.getPrimaryPhotoUrl(context: Context): String? {
    val url = primary_photo
        ?.href
        ?.takeIf { it.isNotEmpty() }
        ?: return null

    if (ListingImageInfo.hasSizeSuffix(url)) {
        return url
    }

    return if (ImageUtils.isLargeDevice(context)) {
        ListingImageInfo.makeLargeUrl(url)
    } else {
        ListingImageInfo.makeMediumUrl(url)
    }
}

/**
 * An under-contract listing is priced as for_sale. The list price is converted to Int, and the
 * sold price and the six-month recency check are passed in as well.
 */
private fun SubmitInquiryConsentMutation.Result.getPriceText(
    status: PropertyStatus,
    isUnderContract: Boolean
): String {
    val result = ListingViewUtil.getPriceString(
        if (isUnderContract) PropertyStatus.for_sale else status,
        null,
        list_price?.toInt(),
        list_price_min,
        list_price_max,
        last_sold_price,
        0,
        isRecentlySold(),
    ).orEmpty()

    // A price shown as "From <amount>" keeps only the amount
    return if (result.startsWith("From ")) {
        // Keeps the second space-separated token, so "From $350,000" becomes "$350,000".
        result.split(" ")[1]
    } else {
        result
    }
}

/**
 * True only for for_sale, ready_to_build and active.
 */
private fun isActiveForSale(propertyStatus: PropertyStatus): Boolean {
    return propertyStatus == PropertyStatus.for_sale
            || propertyStatus == PropertyStatus.ready_to_build
            || propertyStatus == PropertyStatus.active
}

/**
 * Assembles the lead model. The rental kinds combine for_rent with the source type ("community",
 * "unit_rental", "mls"). planId is the property id for a new-home plan, otherwise the source's
 * plan id. A listing counts as non-builder-purchased when no product ends in ".builder", or when
 * products are missing.
 */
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
    // Only the exact lead type "co_broke" marks a co-brokered listing.
    val isCoBrokedSpec = leadType == "co_broke"
    // Read from cashback_enabled, while the caller's hasCashBack comes from
    // flip_the_market_enabled, so the two flags can differ.
    val isOpcity = lead_attributes?.opcity_lead_attributes?.cashback_enabled ?: false
    val isRecentlySold = propertyStatus == PropertyStatus.recently_sold
    val isInYMal: Boolean = true
    val imageUrl: String? = getPrimaryPhotoUrl(context = context)
    val isOpcityLeadFlow: Boolean = false
    val builderProductType = BuilderProductType.NONE
    val leadDataModel = LeadDataModel()
    val defaultExtraAttributes: Map<String, Any> = emptyMap()
    val propertyAddress: String? = location?.address?.line
    // Tests the source type alone, unlike isNewHome above, which comes from the plan and spec
    // flags.
    val isNewHomeSourceType: Boolean = source?.type == "new_home"
    val propertyType: String = description?.type ?: "property"

    return LeadSubmissionModel(
        isNewPlan = isNewHomePlan,
        isNewPlanSpecHome = isNewHomesSpec,
        isCobrokered = isCoBrokedSpec,
        isCommunityRental = propertyStatus == PropertyStatus.for_rent && source?.type == "community",
        isUnitRental = propertyStatus == PropertyStatus.for_rent && source?.type == "unit_rental",
        isRental = propertyStatus == PropertyStatus.for_rent,
        isNewPlanOrSpecHome = isNewHome,
        mlsId = source?.id,
        mlsType = source?.type,
        isForSale = isActiveForSale,
        planId = if (isNewHomePlan) {
            property_id
        } else {
            source?.plan_id
        },
        mlsPlanId = source?.plan_id,
        propertyId = property_id,
        listingId = listing_id,
        communityId = community?.property_id,
        sourceCommunityId = source?.community_id?.toString(),
        propertyStatus = propertyStatus,
        isCashbackEnabled = isOpcity,
        isMlsRental = propertyStatus == PropertyStatus.for_rent && source?.type == "mls",
        isShowcase = leadType == "showcase" || leadType == "rental_showcase_community",
        trackingAdvertiserId = null,
        propertyIndex = PropertyIndex(
            property_id,
            listing_id.orEmpty()
        ),
        isSold = isRecentlySold,
        listingImageHref = imageUrl,
        isNotForSale = propertyStatus == PropertyStatus.not_for_sale,
        builderProductType = null,
        newHomeBuilderProductType = builderProductType,
        leadDataState = leadDataModel,
        leadType = leadType,
        isNewVeteranCheckBox = false,
        isSellerLead = false,
        trackingParams = emptyMap(),
        addressLine = propertyAddress,
        position = null,
        parityId = null,
        originId = null,
        isNotBuilderPurchasedProduct = products?.products?.none { it?.endsWith(".builder") == true } ?: true,
        isNewPlanOrSpecHomeNonBDX = isNewHome && source?.id != "BDXF",
        sourceType = source?.type,
        isFlipTheMarketEnabled = hasCashBack,
        isNewHome = isNewHomeSourceType,
        ymalOriginalListingData = ymalOriginalListingData,
        legalText = null,
        marketType = lead_attributes?.market_type,
        leadTimeZoneFeatureFlags = experimentationManager.toLeadTimeZoneFeatureFlags(),
    )
}

/**
 * Public entry point: computes status-derived flags once, formats each display field, then builds
 * the lead model with the same flags so the card and the inquiry agree.
 */
fun SubmitInquiryConsentMutation.Result.toMightAlsoLikeListingModel(
    context: Context,
    ymalOriginalListingData: YmalOriginalListingData,
    experimentationManager: ExperimentationManager
): MightAlsoLikeListingModel {

    // Throws if the status value cannot be mapped, because getPropertyStatusFromValue's null is
    // forced with !!.
    val propertyStatus: PropertyStatus = PropertyStatus.getPropertyStatusFromValue(status)!!
    val isActiveForSale: Boolean = isActiveForSale(propertyStatus)
    val isNewHomesPlan = lead_attributes?.lead_type == "new_homes_plan"

    // Elvis binds tighter than ">", so a missing spec id counts as length 0 and the listing is not
    // a spec home.
    val isNewHomesSpec = propertyStatus == PropertyStatus.for_sale
            && source?.type == "new_home"
            && source?.spec_id?.length ?: 0 > 0

    // Status active counts as under contract. The same flag prices the listing as for_sale and
    // fills isCommunity below.
    val isUnderContract = propertyStatus == PropertyStatus.active
    val leadType = lead_attributes?.lead_type
    val isCashBackEnabled = lead_attributes?.opcity_lead_attributes?.flip_the_market_enabled ?: false

    // A recently_sold listing whose sale is older than six months is shown as off market.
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

    // Only active-for-sale listings that are neither new-home source nor "advantage_pro" leads are
    // flagged as allocated by GLA.
    return MightAlsoLikeListingModel(
        leadSubmissionModel = listingModel,
        address = address,
        price = price,
        isOffMarket = isOffMarket,
        isCommunity = isUnderContract,
        propertyStatus = propertyStatus,
        photoUrl = imageUrl,
        bedsDisplay = bedsText,
        bathDisplay = bathsText,
        propertyType = PropertyType.getPropertyTypeFromValue(description?.type),
        sqftDisplay = sqftText,
        photoDescription = "Property Image",
        mightAlsoLikeComment = buildDefaultMessage(context = context, isNewHomesPlan),
        isAllocatedByGLA = isActiveForSale
                && source?.type != "new_home"
                && leadType != "advantage_pro",
        xIsAdvPro = leadType == "advantage_pro",
        xIsNewHome = source?.type == "new_home",
        marketType = lead_attributes?.market_type,
    )
}

// Whether the last sale happened within the past six months
private fun SubmitInquiryConsentMutation.Result.isRecentlySold(): Boolean {
    // The sale date's year, month and day are copied with six added to the month. The lenient Date
    // constructor rolls overflow forward, so October (month 9) becomes month 15, which is April of
    // the next year.
    val soldDate = last_sold_date ?: return false
    val lastSoldDate: Date = Date(
        soldDate.year,
        soldDate.month + 6,
        soldDate.date
    )
    // True while that six-month point is now or later, meaning the sale happened within the past
    // six months.
    return !lastSoldDate.before(Date())
}
