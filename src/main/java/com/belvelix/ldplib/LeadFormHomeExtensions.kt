package com.belvelix.ldplib

import android.content.Context
import com.belvelix.ldplib.extensions.getDisplayPrice
import com.belvelix.ldplib.model.AgentInfo
import com.belvelix.ldplib.utils.ConversionUtils
import com.belvelix.ldplib.utils.PhoneUtils
import com.belvelix.realtor.common.ui.components.uimodels.BuilderPromotionUiModel
import com.belvelix.ldplib.helper.isDaysOfDealsEnabled
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor_core.javalib.model.domain.LeadAdvertiserModel
import com.belvelix.realtor_core.javalib.model.domain.OneTapLeadFormModel
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams

// Reads of the lead form card.

fun GetListingDetailQuery.Home.isEmailContentEnabled() = isLeadFormVisible()

fun GetListingDetailQuery.Home.isPostConnectionListing() = isPostConnectionExperienceEligible()

// Text leads need the user's phone number.
fun GetListingDetailQuery.Home.isPhoneRequiredForLeadForm() = lead_attributes?.show_text_leads == true

// The listing data holds no consumer intent of its own.
fun GetListingDetailQuery.Home.isConsumerIntentEnabled() = false

fun GetListingDetailQuery.Home.isVeteransUnitedHidden() =
    lead_attributes?.ready_connect_mortgage?.show_veterans_united != true

fun GetListingDetailQuery.Home.isWithinVeteranLeadPriceRange() = lead_attributes?.is_veterans_united_eligible == true

fun GetListingDetailQuery.Home.shouldShowNewVeteranCheckbox() =
    !isRental() && lead_attributes?.is_veterans_united_eligible == true

fun GetListingDetailQuery.Home.isEligibleForUnityVUConfirmationMessage() =
    shouldApplyUnityChange() && lead_attributes?.is_veterans_united_eligible == true

// Listings of the builders' own feed (BDXF).
fun GetListingDetailQuery.Home.isFromBuilderDirectFeed() = source?.id == "BDXF"

fun GetListingDetailQuery.Home.isNewHomesCommunity() = lead_attributes?.lead_type == "new_homes_community"

fun GetListingDetailQuery.Home.isBuilderUpliftEligible() = hasBuilder()

// A builder's deal of the days is on when the listing flags a deal and Days of Deals is on.
fun GetListingDetailQuery.Home.isBuilderPromotionForDaysOfDealEnabled(experimentationManager: ExperimentationManager) =
    flags?.is_deal_available == true && isDaysOfDealsEnabled(experimentationManager)

fun GetListingDetailQuery.Home.isRentalsFeesAndTermsEnabled(isFeatureEnabled: Boolean) =
    isFeatureEnabled && isRental() && (!one_time_fees.isNullOrEmpty() || monthly_fees != null)

fun GetListingDetailQuery.Home.shouldApplyForRentalJepsenChanges(experimentationManager: ExperimentationManager) =
    isRental() && experimentationManager.isFeatureEnabled(RentalsFeatureKeys.GRL2503_FF_RENTALS_JEPSEN, false)

// The first photo, else the street view, else "".
fun GetListingDetailQuery.Home.getHeroImageUrl(context: Context): String =
    photos?.firstOrNull { !it?.href.isNullOrEmpty() }?.href ?: location?.street_view_url.orEmpty()

// The first advertiser with a number, as a lead advertiser.
fun GetListingDetailQuery.Home.getPhoneAdvertiser(context: Context): LeadAdvertiserModel? =
    ConversionUtils.fromAdvertiser(advertisers?.firstOrNull { !PhoneUtils.getAdvertiserPhone(it?.phones).isNullOrEmpty() })

// The first number of the community's sales office, else "".
fun GetListingDetailQuery.Home.getCommunityOfficePhoneNumber(): String =
    community?.advertisers.orEmpty().firstNotNullOfOrNull { advertiser ->
        advertiser.office?.phones?.firstOrNull { !it?.number.isNullOrEmpty() }?.number
    }.orEmpty()

fun LexParams?.isLex() = this?.lexId != null

// The listing's own agent, when the lead comes from a listing exchange page.
fun GetListingDetailQuery.Home.toAgentInfo(lexParams: LexParams?): AgentInfo? {
    if (!lexParams.isLex()) return null
    val agent = source?.agents?.firstOrNull() ?: return null
    return AgentInfo(agent.agent_name.orEmpty(), agent.id.orEmpty())
}

// The listing as the one-tap lead form shows it.
fun GetListingDetailQuery.Home.toOneTapLeadFormModel(context: Context): OneTapLeadFormModel =
    OneTapLeadFormModel(
        propertyId = property_id,
        price = getDisplayPrice(),
        bedroomCount = description?.beds?.toString().orEmpty(),
        bathroomCount = description?.baths_consolidated.orEmpty(),
        zipCode = location?.address?.postal_code.orEmpty(),
        addressLine = location?.address?.line.orEmpty(),
        propertyType = description?.type,
        city = location?.address?.city,
        stateCode = location?.address?.state_code,
        listPriceNumeric = list_price,
        bathroomsNumeric = description?.baths?.toFloat(),
    )

// The community's first promotion as the lead form's builder promotion; null without one.
fun GetListingDetailQuery.Home.toBuilderPromotionUiModel(context: Context): BuilderPromotionUiModel? {
    val promotion = community_promotions?.firstOrNull { it != null } ?: return null
    return BuilderPromotionUiModel(
        description = promotion.description.orEmpty(),
        headline = promotion.headline.orEmpty(),
        promotionType = promotion.promotion_type.orEmpty(),
        url = promotion.href,
        promotionTagLabel = context.getString(R.string.builder_promotion_label),
        builderName = community?.builder?.name.orEmpty(),
        communityName = community?.description?.name.orEmpty(),
    )
}

// Reads of the veterans benefit card. No experiment switches the card off.

fun GetListingDetailQuery.Home.isVeteransBenefitEligible() = lead_attributes?.is_veterans_united_eligible == true

fun GetListingDetailQuery.Home.supportsVeteransBenefits() = isForSale()

fun ExperimentationManager.isVeteransBenefitCardDisabled() = false

/** A count such as "2" or "2-3" in its resource's words: the single form for exactly one. */
fun formatCountString(context: Context, singleRes: Int, multipleRes: Int, count: String): String =
    context.getString(if (count == "1") singleRes else multipleRes, count)
