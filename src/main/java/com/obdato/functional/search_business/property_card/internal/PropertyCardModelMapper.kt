package com.obdato.functional.search_business.property_card.internal

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardStyle
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetBuilderLogoExperimentEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.obdato.functional.property_business.cobuyer.utils.CoBuyerUtils
import com.obdato.functional.property_business.saved_listings.domain.model.PropertyStatus
import com.obdato.functional.property_business.saved_listings.domain.model.SavedListing
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.usecase.GetComingSoonBadgeUseCase
import com.obdato.functional.search_business.domain.usecase.GetSrpPhotoCarouselUseCase
import com.obdato.functional.search_business.extensions.addressLineOne
import com.obdato.functional.search_business.extensions.addressLineTwo
import com.obdato.functional.search_business.extensions.firstNamedNeighborhood
import com.obdato.functional.search_business.extensions.formatCompact
import com.obdato.functional.search_business.extensions.fullAddress
import com.obdato.functional.search_business.extensions.getBuilderLogo
import com.obdato.functional.search_business.extensions.getFormattedPrice
import com.obdato.functional.search_business.extensions.getNewHomeListingId
import com.obdato.functional.search_business.extensions.getPhotoUrls
import com.obdato.functional.search_business.extensions.isLeadFormSuppressed
import com.obdato.functional.search_business.extensions.isOffMarket
import com.obdato.functional.search_business.extensions.toRmnPropertyModel
import com.obdato.functional.search_business.utils.AttributionTextUtil
import com.obdato.functional.search_business.utils.BadgeUtils
import com.obdato.functional.search_business.utils.PromotedListingFlagUtil
import com.obdato.functional.search_business.utils.PropertyDetailsCardUtils
import com.obdato.functional.search_business.utils.RentalZillowToolTipFlagUtil
import com.obdato.functional.search_business.utils.SrpCtaButtonTextUtil

/**
 * Turns search results into card models for the results list. Every card field is derived from the
 * injected utils and use cases, not computed here.
 */
class PropertyCardModelMapper(
    private val badgeUtils: BadgeUtils,
    private val propertyDetailsCardUtils: PropertyDetailsCardUtils,
    private val attributionTextUtil: AttributionTextUtil,
    private val promotedListingFlagUtil: PromotedListingFlagUtil,
    private val coBuyerUtil: CoBuyerUtils,
    private val srpCtaButtonTextUtil: SrpCtaButtonTextUtil,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val getSrpPhotoCarouselUseCase: GetSrpPhotoCarouselUseCase,
    private val rentalZillowToolTipFlagUtil: RentalZillowToolTipFlagUtil,
    private val getBuilderLogoExperimentEnabledUseCase: GetBuilderLogoExperimentEnabledUseCase,
    private val getComingSoonBadgeUseCase: GetComingSoonBadgeUseCase,
) {
    /**
     * Lowercases the raw status before lookup, so the match against SearchPropertyStatus values
     * ignores case. A null status is passed on as null, and the result may be null.
     */
    fun toSearchPropertyStatus(status: String?): SearchPropertyStatus? {
        return SearchPropertyStatus.findByValue(
            status?.lowercase(),
        )
    }

    /**
     * Gives callers the saved-listing PropertyStatus for a search result without them depending on
     * PropertyDetailsCardUtils.
     */
    fun getPropertyStatus(searchProperty: SearchProperty): PropertyStatus {
        return propertyDetailsCardUtils.mapToPropertyStatus(searchProperty)
    }

    /**
     * Returns one card per search property, in input order, so an empty input gives an empty list.
     * The saved, viewed and contacted lists are handed whole to every card rather than filtered
     * per property.
     */
    suspend fun mapToPropertyCardModels(
        searchProperties: List<SearchProperty>,
        propertyCardStyle: PropertyCardStyle,
        savedListings: List<SavedListing>,
        viewedProperties: List<SearchProperty>,
        contactedProperties: List<SearchProperty>,
        isUserConnectedToRmnAgent: Boolean,
    ): List<PropertyCardModel> {
        // Computed once from the whole result list, not per property, so every card in this batch
        // gets the same promoted-listing flag, including in its badges.
        val scopedListingsEnabled = promotedListingFlagUtil.isPromotedListingEnabled(searchProperties)
        // Feature flags are read once before mapping starts, so all cards in one batch see the
        // same flag values.
        val isUnitLevelAvailabilityEnabled = getFeatureFlagEnabledUseCase.invoke(
            RentalsFeatureKeys.AND_RENTALS_FF_UNIT_LEVEL_AVAILABILITY_NEW_SRP,
        )
        val isComingSoonBadgeEnabled = getComingSoonBadgeUseCase()

        // statusData is looked up once per property and reused for the CTA visibility and the
        // status bar color.
        return searchProperties.map { searchProperty ->
            val statusData = propertyDetailsCardUtils.getStatusData(searchProperty)
            // If there is neither a street line nor a named neighborhood, addressLineOne ends up
            // as an empty string. isOffMarketWithNonZeroListPrice treats any formatted price that
            // contains a dollar sign as a real list price.
            PropertyCardModel(
                propertyId = searchProperty.propertyId,
                propertyStatus = searchProperty.propertyStatus?.name,
                propertyCardStyle = propertyCardStyle,
                attribution = attributionTextUtil.getAttributionText(searchProperty),
                srpCtaButtonText = srpCtaButtonTextUtil.getSrpCtaButtonText(searchProperty),
                // Falls back to the neighborhood name when there is no street address
                addressLineOne = searchProperty.propertyLocation?.address?.addressLineOne()
                    .orEmpty()
                    .takeIf { it.isNotEmpty() }
                    ?: searchProperty.propertyLocation?.neighborhoods?.firstNamedNeighborhood()
                        .orEmpty(),
                addressLineTwo = searchProperty.propertyLocation?.address?.addressLineTwo().orEmpty(),
                addressTextForAltText = searchProperty.propertyLocation?.address?.fullAddress()
                    .orEmpty(),
                photoUrls = getPhotoUrls(searchProperty),
                virtualTourUrls = searchProperty.virtualToursUrls,
                isShowSrpCtaButton = statusData?.isShowSrpCtaButton,
                price = getFormattedPrice(searchProperty),
                status = propertyDetailsCardUtils.getStatusData(searchProperty)?.status,
                statusBarColor = statusData?.badgeColor,
                details = propertyDetailsCardUtils.buildDetailsText(searchProperty),
                matterportData = searchProperty.matterport,
                badges = badgeUtils.getBadges(
                    searchProperty,
                    propertyCardStyle,
                    scopedListingsEnabled,
                    isUnitLevelAvailabilityEnabled,
                    isComingSoonBadgeEnabled,
                    viewedProperties,
                    contactedProperties,
                ),
                planId = searchProperty.mlsSource?.planId,
                hhSourceId = getNewHomeListingId(searchProperty.mlsSource),
                listingId = searchProperty.listingId,
                areCatsAllowed = searchProperty.areCatsAllowed,
                areDogsAllowed = searchProperty.areDogsAllowed,
                priceReducedDate = searchProperty.priceReducedDate,
                priceReducedAmount = searchProperty.priceReducedAmount?.formatCompact(),
                isPriceReduced = searchProperty.flags?.isPriceReduced,
                isSingleUnitRental = propertyDetailsCardUtils.isActiveListing(searchProperty),
                shouldShowZillowTooltip = rentalZillowToolTipFlagUtil.shouldShowZillowToolTip(
                    property = searchProperty,
                ),
                isOffMarketWithNonZeroListPrice = searchProperty.isOffMarket() &&
                    getFormattedPrice(searchProperty).contains("$"),
                isPromotedListingEnabled = scopedListingsEnabled,
                isUnitLevelAvailabilityEnabled = isUnitLevelAvailabilityEnabled,
                isComingSoonBadgeEnabled = isComingSoonBadgeEnabled,
                savedPropertyIds = savedListings.map { it.propertyId },
                viewedProperties = viewedProperties,
                contactedProperties = contactedProperties,
                coBuyerModel = coBuyerUtil.createCoBuyerModel(
                    propertyId = searchProperty.propertyId,
                    savedListings = savedListings,
                ),
                rmnAdAssetIds = searchProperty.searchPromotionAssetIds.orEmpty(),
                srpPhotoCarouselModel = getSrpPhotoCarouselUseCase.invoke(),
                rmnPropertyModel = searchProperty.toRmnPropertyModel(isUserConnectedToRmnAgent),
                builderLogoUrl = searchProperty.getBuilderLogo(
                    getBuilderLogoExperimentEnabledUseCase,
                ),
                isLeadFormHidden = searchProperty.isLeadFormSuppressed(),
            )
        }
    }
}
