package com.belvelix.ldplib

import com.belvelix.ldplib.domain.model.LdpPhotoModel
import com.belvelix.ldplib.model.CommunityAddress
import com.belvelix.ldplib.utils.PhoneUtils
import com.belvelix.realtor.fragment.GeoStatisticsFragment
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor_core.javalib.model.constants.BUILDER_COMMUNITY_PRODUCT
import com.belvelix.realtor_core.javalib.model.constants.VERTICAL_GALLERY_LEAD_MODULE_IMPRESSION_LINK_NAME
import com.belvelix.realtor_core.javalib.model.domain.LeadAdvertiserViewModel
import com.belvelix.realtor_core.javalib.model.domain.Legitimacy
import com.belvelix.realtor_core.javalib.model.domain.agent.AdvertiserType
import com.belvelix.realtor_core.javalib.model.domain.enums.InternetListingServiceType
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

// Status and index of a listing detail, read the same way as the YMAL result's in YmalHomeExtension.

fun GetListingDetailQuery.Home.getPropertyStatus(): PropertyStatus = PropertyStatus.getPropertyStatusFromValue(status)

fun GetListingDetailQuery.Home.toPropertyStatus(): PropertyStatus = getPropertyStatus()

fun GetListingDetailQuery.Home.getListingPropertyStatus(): PropertyStatus = getPropertyStatus()

fun GetListingDetailQuery.Home.getPropertyIndex(): PropertyIndex =
    PropertyIndex(getPropertyStatus(), property_id, listing_id, source?.plan_id, source?.spec_id)

fun GetListingDetailQuery.Home.toPropertyIndex(): PropertyIndex = getPropertyIndex()

fun GetListingDetailQuery.Home.getListingPropertyIndex(): PropertyIndex = getPropertyIndex()

// The same two reads for the Apollo 2 query's Home, which ldplib's cardViewModels take.

fun com.belvelix.realtor.GetListingDetailQuery.Home.toPropertyStatus(): PropertyStatus =
    PropertyStatus.getPropertyStatusFromValue(status())

fun com.belvelix.realtor.GetListingDetailQuery.Home.toPropertyIndex(): PropertyIndex =
    PropertyIndex(toPropertyStatus(), property_id(), listing_id(), source()?.plan_id(), source()?.spec_id())

fun com.belvelix.realtor.GetListingDetailQuery.Home.isHomeRental() = toPropertyStatus() == PropertyStatus.for_rent

val com.belvelix.realtor.GetListingDetailQuery.Home.isRental: Boolean get() = isHomeRental()

fun com.belvelix.realtor.GetListingDetailQuery.Home.propertyStatus(): PropertyStatus = toPropertyStatus()

/** A unit whose community is described as a building, as getBuildingName reads the current query. */
fun com.belvelix.realtor.GetListingDetailQuery.Home.isBuildingHome() = community()?.description()?.type() == "building"

/** The property id of the building that the listing's community names. */
fun com.belvelix.realtor.GetListingDetailQuery.Home.homeBuildingId(): String? = community()?.property_id()

fun GetListingDetailQuery.Home.isRental() = getPropertyStatus() == PropertyStatus.for_rent

fun GetListingDetailQuery.Home.isRentalListing() = isRental()

fun GetListingDetailQuery.Home.isForSale() =
    getPropertyStatus() == PropertyStatus.for_sale || getPropertyStatus() == PropertyStatus.ready_to_build

fun GetListingDetailQuery.Home.isOffMarket() = getPropertyStatus() == PropertyStatus.off_market

fun GetListingDetailQuery.Home.isRecentlySold() = getPropertyStatus() == PropertyStatus.recently_sold

fun GetListingDetailQuery.Home.isNewConstruction() = flags?.is_new_construction ?: false

fun GetListingDetailQuery.Home.isPlan() = flags?.is_plan ?: false

fun GetListingDetailQuery.Home.isNewPlan() = lead_attributes?.lead_type == "new_homes_plan"

fun GetListingDetailQuery.Home.isSpecHome() =
    getPropertyStatus() == PropertyStatus.for_sale && source?.type == "new_home" && !source?.spec_id.isNullOrEmpty()

/**
 * BDXF sources are left out; a spec home also needs a non-empty source id.
 */
fun GetListingDetailQuery.Home.isNewPlanOrSpecHomeNonBdx(): Boolean {
    val sourceId = source?.id
    val isNewPlanNonBdx = isNewPlan() && source?.type == "new_home" && sourceId != null && sourceId != "BDXF"
    val isSpecHomeNonBdx = isSpecHome() && !sourceId.isNullOrEmpty() && sourceId != "BDXF"
    return isNewPlanNonBdx || isSpecHomeNonBdx
}

fun GetListingDetailQuery.Home.isCommunity() = source?.type == "community"

/**
 * The community's own address, with the first of its neighbourhoods; null without one.
 */
fun GetListingDetailQuery.Home.getCommunityAddress(): CommunityAddress? {
    val location = community?.community_location ?: return null
    val address = location.community_address ?: return null
    return CommunityAddress(
        addressLine = address.line,
        city = address.city,
        postalCode = address.postal_code,
        stateCode = address.state_code,
        state = address.state,
        country = address.country,
        neighborhood = location.community_neighborhoods?.firstOrNull()?.name
    )
}

/**
 * "line, city, state_code postal_code", leaving out the parts the listing lacks.
 */
fun GetListingDetailQuery.Home.getAddressLong(): String {
    val address = location?.address
    val statePostal = listOfNotNull(address?.state_code, address?.postal_code)
        .filter { it.isNotBlank() }
        .joinToString(" ")
    return listOf(address?.line.orEmpty(), address?.city.orEmpty(), statePostal)
        .filter { it.isNotBlank() }
        .joinToString(", ")
}

/**
 * The promotions given at the top level of the listing stand before the community's own.
 */
fun GetListingDetailQuery.Home.usesCommunityPromotions() = !community_promotions.isNullOrEmpty()

// Rentals whose lead goes to the managing company, and basic MLS rentals whose lead goes to the seller.

fun isManagement(listingDetail: GetListingDetailQuery.Home) =
    listingDetail.isRental() && listingDetail.source?.type == "unit_rental"

fun isSeller(listingDetail: GetListingDetailQuery.Home) =
    listingDetail.lead_attributes?.lead_type == "rental_basic_mls"

// Forms of the above that take the listing as a parameter.

fun propertyStatusFor(listingDetail: GetListingDetailQuery.Home) = listingDetail.getPropertyStatus()

fun propertyIndexFor(listingDetail: GetListingDetailQuery.Home) = listingDetail.getPropertyIndex()

fun isRentalFor(listingDetail: GetListingDetailQuery.Home) = listingDetail.isRental()

fun addressLongFor(listingDetail: GetListingDetailQuery.Home) = listingDetail.getAddressLong()

fun isNewPlanFor(listingDetail: GetListingDetailQuery.Home) = listingDetail.isNewPlan()

fun isNewPlanSpecHomeFor(listingDetail: GetListingDetailQuery.Home) = listingDetail.isSpecHome()

/**
 * The permit table shows when its experiment is on and the listing has permits to list.
 */
fun isPermitHistoryEnabledFor(
    listingDetail: GetListingDetailQuery.Home,
    experimentationManager: ExperimentationManager
) = experimentationManager.isFeatureEnabled(FeatureKey.GBL2507_PERMIT_HISTORY_TABLE) &&
    !listingDetail.building_permits_history.isNullOrEmpty()

fun GetListingDetailQuery.Home.isFlipTheMarketEnabled() =
    lead_attributes?.opcity_lead_attributes?.flip_the_market_enabled ?: false

fun GetListingDetailQuery.Home.isFlipTheMarket() = isFlipTheMarketEnabled()

fun GetListingDetailQuery.Home.isNotForSale() = getPropertyStatus() == PropertyStatus.not_for_sale

/**
 * Sold and not-for-sale listings never show the lead form; others show it when the listing asks
 * for one or is co-brokered.
 */
fun GetListingDetailQuery.Home.isLeadFormVisible(): Boolean {
    if (isRecentlySold() || isNotForSale()) return false
    return lead_attributes?.show_lead_form == true || lead_attributes?.lead_type == "co_broke"
}

fun GetListingDetailQuery.Home.isPostConnectionExperienceEligible() =
    !isRecentlySold() && !isNotForSale() && !isRental()

// Rentals show no sale price figures.
fun GetListingDetailQuery.Home.shouldHidePriceDetails() = isRental()

/**
 * Market figures of the listing's neighbourhood, else of its city.
 */
fun GetListingDetailQuery.Home.getGeoStatisticsAttributes(): GeoStatisticsFragment.Attributes? {
    val neighborhoodStats = location?.neighborhoods?.firstOrNull()?.geo_statistics?.geoStatisticsFragment
    val cityStats = location?.city?.geo_statistics?.geoStatisticsFragment
    return (neighborhoodStats ?: cityStats)?.housing_market?.by_prop_type?.firstOrNull()?.attributes
}

// Flood risk of the listing's location; missing values read as 0 or "".

fun GetListingDetailQuery.Home.getFloodFactorScore(): Int = local?.flood?.flood_factor_score ?: 0

// The listing data carries no severity image, so the card gets none.
fun GetListingDetailQuery.Home.getFloodFactorSeverityImageUrl(): String = ""

fun GetListingDetailQuery.Home.getFloodFactorDescription(): String = local?.flood?.flood_trend_paragraph ?: ""

fun GetListingDetailQuery.Home.getFloodFactorReportUrl(): String = local?.flood?.firststreet_url ?: ""

fun GetListingDetailQuery.Home.getFemaRating(): String = local?.flood?.fema_zone?.firstOrNull { !it.isNullOrEmpty() } ?: ""

// The data behind the score is explained on the same report page.
fun GetListingDetailQuery.Home.getFloodDataUrl(): String = getFloodFactorReportUrl()

fun GetListingDetailQuery.Home.getFloodBudgetDescription(): String = local?.flood?.flood_insurance_text ?: ""

fun GetListingDetailQuery.Home.getFloodInsuranceQuoteLink(): String =
    local?.flood?.insurance_rates?.firstOrNull { !it?.provider_url.isNullOrEmpty() }?.provider_url ?: ""

fun GetListingDetailQuery.Home.propertyStatus(): PropertyStatus = getPropertyStatus()

fun GetListingDetailQuery.Home.propertyIndex(): PropertyIndex = getPropertyIndex()

fun GetListingDetailQuery.Home.isNewPlanSpecHome() = isSpecHome()

fun GetListingDetailQuery.Home.isNewPlanOrSpecHomeNonBDX() = isNewPlanOrSpecHomeNonBdx()

fun GetListingDetailQuery.Home.isNewPlanListing() = isNewPlan()

fun GetListingDetailQuery.Home.isNewPlanSpecListing() = isSpecHome()

/**
 * A builder bought a product for the listing when one of its products names ".builder".
 */
fun GetListingDetailQuery.Home.isNotBuilderPurchasedProduct() =
    products?.products.orEmpty().none { it?.contains(".builder") == true }

/**
 * The entry into the community's own page shows for a listing of a community while its
 * experiment is on.
 */
fun GetListingDetailQuery.Home.isCommunityEntryPointEnabled(experimentationManager: ExperimentationManager) =
    !community?.property_id.isNullOrEmpty() &&
        experimentationManager.isFeatureEnabled(NewHomesFeatureKeys.GNL2603_CDP_ON_LDP)

fun GetListingDetailQuery.Home.isBuilderPlan() = isNewPlan()

fun GetListingDetailQuery.Home.isBuilderSpec() = isSpecHome()

// A builder stands among the listing's advertisers.
fun GetListingDetailQuery.Home.hasBuilder() = advertisers?.any { it?.builder != null } ?: false

// Listings of a unity market take the unity wording of the lead form.
fun GetListingDetailQuery.Home.shouldApplyUnityChange() = lead_attributes?.market_type == "unity"

// Lead types and sources of the listing, read as the YMAL result's are in YmalHomeExtension.

fun GetListingDetailQuery.Home.isNewPlanOrSpecHome() = isNewPlan() || isSpecHome()

fun GetListingDetailQuery.Home.isBasicMlsRental() = lead_attributes?.lead_type == "rental_basic_mls"

fun GetListingDetailQuery.Home.isCobrokered() = lead_attributes?.lead_type == "co_broke"

fun GetListingDetailQuery.Home.isCommunityRental() = isRental() && source?.type == "community"

// The MLS number of the listing.
fun GetListingDetailQuery.Home.getMlsId(): String? = source?.listing_id

fun GetListingDetailQuery.Home.getCommunityId(): String? = community?.property_id

// The plan's name is the description's name of a new plan; empty for other listings.
fun GetListingDetailQuery.Home.getPlanName(): String = if (isNewPlan()) description?.name.orEmpty() else ""

// Reads of the listing detail cards. Where the listing data holds no field of the name, the
// plainest reading of the fields it has is taken.

fun GetListingDetailQuery.Home.isSold() = isRecentlySold()

// Property detail pages are those of sold and off-market homes; recently sold ones count too.
fun GetListingDetailQuery.Home.isPdp() = isSold() || isOffMarket()

fun GetListingDetailQuery.Home.isRsp() = isRecentlySold()

fun GetListingDetailQuery.Home.isComingSoon() = flags?.is_coming_soon ?: false

// A coming-soon listing of a Canopy (V1) or Smart MLS source, whose rules allow tours before it
// goes on the market.
fun GetListingDetailQuery.Home.canopyV1AndSmartMlsComingSoon() =
    isComingSoon() && source?.name.orEmpty().let { it.contains("canopy", true) || it.contains("smart mls", true) }

// New-home listings that came in from an MLS, whose leads go out as move-in ready homes.
fun GetListingDetailQuery.Home.isNewHomesMlsLinkProduct() =
    products?.products.orEmpty().any { it == "new_homes_moveinready" }

fun GetListingDetailQuery.Home.isNewHomesMlsLinkEligible() =
    isNewConstruction() && source?.type == "mls" && isNewHomesMlsLinkProduct()

// The listing offers tours when its lead attributes ask for one and the tour variant is shown.
fun GetListingDetailQuery.Home.shouldShowScheduleTour(showTourVariant: Boolean = true) =
    showTourVariant && lead_attributes?.is_schedule_a_tour == true

// The listing's own details, grouped by category, beyond the description text.
fun GetListingDetailQuery.Home.hasPropertyDetails() = !details.isNullOrEmpty()

fun GetListingDetailQuery.Home.isDescriptionOnly() = !isPlan() && !hasPropertyDetails()

// A new plan's own id is its plan id.
fun GetListingDetailQuery.Home.getPlanId(): String? = if (isNewPlan()) property_id else source?.plan_id

fun GetListingDetailQuery.Home.isEligibleForVeteranLoan(experimentationManager: ExperimentationManager) =
    lead_attributes?.is_veterans_united_eligible == true && !isRental()

// Rentals and listings sold or off the market carry no mortgage estimate of their own.
fun GetListingDetailQuery.Home.isMortgageEstimateExcluded() = isRental() || isPdp()

// Reads of the call card. The query selects suppression_flags as one untyped value and names none
// of its keys; the only key the code reads from it is the tour's has_suppress_fly_around, so no
// flag of the listing hides the card or the phone CTA.

fun GetListingDetailQuery.Home.isForSaleListing() = isForSale()

fun GetListingDetailQuery.Home.isNotForSaleListing() = isNotForSale()

fun GetListingDetailQuery.Home.isNewPlanOrSpecListing() = isNewPlanOrSpecHome()

fun GetListingDetailQuery.Home.isFlipTheMarketListing() = isFlipTheMarketEnabled()

fun GetListingDetailQuery.Home.isCallCardHidden() = false

fun GetListingDetailQuery.Home.isPhoneCtaSuppressed() = false

// Opcity listings are those whose lead attributes give cash back, as the YMAL listing's are read.
fun GetListingDetailQuery.Home.isOpcityListing() = lead_attributes?.opcity_lead_attributes?.cashback_enabled ?: false

fun GetListingDetailQuery.Home.isOpcityPlanListing() = isOpcityListing() && isNewPlan()

fun GetListingDetailQuery.Home.hasOpcityGoDirect() = lead_attributes?.lead_type?.contains("go_direct") == true

// A builder bought a product for the listing, as the YMAL listing's builder product is read.
fun GetListingDetailQuery.Home.hasOpcityBuilderLead() = products?.products.orEmpty().any { it?.endsWith(".builder") == true }

fun GetListingDetailQuery.Home.hasListingPhoneNumber() =
    advertisers.orEmpty().any { !PhoneUtils.getAdvertiserPhone(it?.phones).isNullOrEmpty() }

// The first of the Opcity numbers of the listing, else null.
fun GetListingDetailQuery.Home.localPhoneNumber(): String? =
    lead_attributes?.opcity_lead_attributes?.phones?.firstOrNull { !it.number.isNullOrEmpty() }?.number

// The number of the builder among the listing's advertisers, else null.
fun GetListingDetailQuery.Home.newPlanSpecPhoneNumber(): String? =
    PhoneUtils.getAdvertiserPhone(advertisers?.firstOrNull { it?.builder != null }?.phones)

/**
 * The advertiser a lead of the listing goes to: its first advertiser, with its first number.
 */
fun GetListingDetailQuery.Home.leadAdvertiser(): LeadAdvertiserViewModel? =
    advertisers?.firstOrNull()?.let { advertiser ->
        LeadAdvertiserViewModel(
            advertiser.name,
            advertiser.fulfillment_id,
            advertiser.email,
            AdvertiserType.findByValue(advertiser.type.orEmpty()),
            PhoneUtils.getAdvertiserPhone(advertiser.phones),
            true
        )
    }

fun GetListingDetailQuery.Home.isShowcase() =
    lead_attributes?.lead_type == "showcase" || lead_attributes?.lead_type == "rental_showcase_community"

fun GetListingDetailQuery.Home.isCashbackEnabled() = lead_attributes?.opcity_lead_attributes?.cashback_enabled ?: false

// The home value card shows the listing's current estimates. No key of the untyped
// suppression_flags is named for them (see the call card's reads), so neither keeps the card away.

fun GetListingDetailQuery.Home.isHomeValueEligible() = !estimates?.current_values.isNullOrEmpty()

fun GetListingDetailQuery.Home.isHomeValueRestricted() = false

fun GetListingDetailQuery.Home.isHomeValueHidden() = false

// No key of the untyped suppression_flags is named for the sold price, so a sold listing shows its own.
fun GetListingDetailQuery.Home.isSoldPriceHidden() = false

// Reads of the additional info card: the listing's source, its advertisers and its rental
// attribution.

fun GetListingDetailQuery.Home.isUnitRental() = isManagement(this)

// CRMLS listings carry the California Regional MLS disclaimer of their source.
fun GetListingDetailQuery.Home.isCrmlsListing() = source?.id.equals("CRMLS", ignoreCase = true)

fun GetListingDetailQuery.Home.getCrmlsDisclaimer(): String =
    if (isCrmlsListing()) source?.disclaimer?.text.orEmpty() else ""

fun GetListingDetailQuery.Home.getIlsAttributionType(): InternetListingServiceType? =
    source?.id?.let { InternetListingServiceType.toILSType(it) }

fun GetListingDetailQuery.Home.getRentalSourceLink(): String =
    if (isRental()) provider_url?.href.orEmpty() else ""

// Rentals that did not come in from an MLS.
fun GetListingDetailQuery.Home.isNonMlsRental() = isRental() && source?.type != "mls"

fun GetListingDetailQuery.Home.isPremiumSection() = lead_attributes?.is_premium_ldp == true

// The logo of the management company among the listing's advertisers, else "".
fun GetListingDetailQuery.Home.getPmcRentalLogoUrl(): String =
    advertisers?.firstNotNullOfOrNull { it?.rental_management?.logo }.orEmpty()

fun GetListingDetailQuery.Home.hasBuilderAdvertiser() = hasBuilder()

fun GetListingDetailQuery.Home.hasSellerAdvertiser() =
    advertisers.orEmpty().any { AdvertiserType.findByValue(it?.type.orEmpty()) == AdvertiserType.SELLER }

// The builder's number, else "".
fun GetListingDetailQuery.Home.getBuilderPhone(): String = newPlanSpecPhoneNumber().orEmpty()

// A new construction for sale from an MLS whose builder bought the community product, as the YMAL
// listing's isForSaleBuilderCommunity reads it.
fun GetListingDetailQuery.Home.isBuilderCommunity() =
    getPropertyStatus() == PropertyStatus.for_sale && isNewConstruction() && source?.type == "mls" &&
        products?.products.orEmpty().contains(BUILDER_COMMUNITY_PRODUCT)

fun GetListingDetailQuery.Home.isSponsored() = products?.is_promoted_listing == true

fun GetListingDetailQuery.Home.usesAdvertiserBuilder() = advertisers?.firstOrNull()?.builder != null

fun GetListingDetailQuery.Home.useSourceAgentOffice() = !source?.agents.isNullOrEmpty()

// Reads of the gallery card.

fun GetListingDetailQuery.Home.getLongAddress(): String = getAddressLong()

fun GetListingDetailQuery.Home.isListingNotForSale() = isNotForSale()

fun GetListingDetailQuery.Home.hasEmailLeadButton() = isLeadFormVisible()

fun GetListingDetailQuery.Home.shouldShowScheduleTour(experimentationManager: ExperimentationManager) =
    shouldShowScheduleTour()

// The gallery's lead form module is tracked on for-sale listings that show a lead form; "" sends
// no impression.
fun GetListingDetailQuery.Home.getLeadFormImpressionLinkName(experimentationManager: ExperimentationManager): String =
    if (isForSale() && isLeadFormVisible()) VERTICAL_GALLERY_LEAD_MODULE_IMPRESSION_LINK_NAME else ""

fun GetListingDetailQuery.Home.getPhotoModels(): List<LdpPhotoModel> = LdpPhotoModel.fromPhotos5(photos)

/**
 * The photos grouped by their room category, in the order the categories first appear; photos of
 * no known room go under "More".
 */
fun GetListingDetailQuery.Home.getPhotoCategories(): List<Pair<String, List<LdpPhotoModel>>> =
    getPhotoModels().groupBy { it.category ?: "More" }.toList()

// "All" first, holding every photo, then the categories.
fun GetListingDetailQuery.Home.getAllCategorizedPhotos(): List<Pair<String, List<LdpPhotoModel>>> =
    listOf("All" to getPhotoModels()) + getPhotoCategories()

/**
 * The augmented gallery's categories, "All" first; the street view, when the listing has one, is
 * its last photo and its own category.
 */
fun GetListingDetailQuery.Home.getAugmentedCategorizedPhotos(
    streetViewUrl: String?,
    isCubicasaEnabled: Boolean
): List<Pair<String, List<LdpPhotoModel>>> {
    val categories = augmented_gallery.orEmpty().filterNotNull().mapNotNull { gallery ->
        val category = gallery.category ?: return@mapNotNull null
        category to gallery.photos.orEmpty().filterNotNull()
            .map { LdpPhotoModel(it.href, null, Legitimacy.REAL, category) }
    }.filter { it.second.isNotEmpty() }
    val streetView = streetViewUrl?.takeIf { it.isNotEmpty() }
        ?.let { listOf("Street View" to listOf(LdpPhotoModel(it, "street_view", Legitimacy.REAL, "Street View"))) }
        .orEmpty()
    val all = (categories + streetView).flatMap { it.second }
    return if (all.isEmpty()) emptyList() else listOf("All" to all) + categories + streetView
}

/**
 * The first of the listing's photos that has an address; null when none has.
 */
fun GetListingDetailQuery.Home.getPrimaryPhotoUrl(): String? =
    photos?.firstOrNull { !it?.href.isNullOrEmpty() }?.href
