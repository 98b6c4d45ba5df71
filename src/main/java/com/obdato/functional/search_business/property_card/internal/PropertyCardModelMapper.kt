/*
 * Turns search-result properties into UI card models for one card style. The public mapping method
 * reads three flags once per call, then builds each card from the property's own fields plus
 * injected helpers for badges, status, attribution, call-to-action text, co-buyer data and the
 * rental tooltip. The caller supplies the saved, viewed and contacted lists. Saved listings are
 * reduced to their ids, while the viewed and contacted lists go into every card unchanged. The
 * mapper keeps no state between calls beyond its injected helpers. Two small methods expose status
 * conversion on its own, without building a card.
 */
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
import com.obdato.functional.search_business.extensions.photoUrls
import com.obdato.functional.search_business.extensions.isLeadFormSuppressed
import com.obdato.functional.search_business.extensions.isOffMarket
import com.obdato.functional.search_business.extensions.toRmnPropertyModel
import com.obdato.functional.search_business.utils.AttributionTextUtil
import com.obdato.functional.search_business.utils.BadgeUtils
import com.obdato.functional.search_business.utils.PromotedListingFlagUtil
import com.obdato.functional.search_business.utils.PropertyDetailsCardUtils
import com.obdato.functional.search_business.utils.RentalZillowToolTipFlagUtil
import com.obdato.functional.search_business.utils.SrpCtaButtonTextUtil
import javax.inject.Inject

/**
 * Every collaborator comes in through the injected constructor and no field is reassigned, so one
 * instance can map successive result pages without carrying data from one call to the next.
 */
internal class PropertyCardModelMapper @Inject constructor(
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
     * Lowercases the raw status before lookup, so "SOLD" and "sold" reach findByValue as the same
     * key. A null status is forwarded as null, and what comes back then is up to findByValue.
     */
    fun toSearchPropertyStatus(status: String?): SearchPropertyStatus? {
        return SearchPropertyStatus.findByValue(
            status?.lowercase(),
        )
    }

    /**
     * Delegates wholly to the details-card helper, which lets callers get a saved-listing status
     * for a property without building a full card.
     */
    fun getPropertyStatus(searchProperty: SearchProperty): PropertyStatus {
        return propertyDetailsCardUtils.mapToPropertyStatus(searchProperty)
    }

    /**
     * The result has exactly one card per input property, in the same order, and an empty input
     * list yields an empty list. isUserConnectedToRmnAgent only affects each card's RMN property
     * model.
     */
    suspend fun mapToPropertyCardModels(
        searchProperties: List<SearchProperty>,
        propertyCardStyle: PropertyCardStyle,
        savedListings: List<SavedListing>,
        viewedProperties: List<String>,
        contactedProperties: List<String>,
        isUserConnectedToRmnAgent: Boolean,
    ): List<PropertyCardModel> {
        // Computed once from the whole result list rather than per property. Every card in the
        // batch therefore gets the same promoted-listing value, both in its badge selection and in
        // isPromotedListingsFlagEnabled.
        val scopedListingsEnabled = promotedListingFlagUtil.isPromotedListingEnabled(searchProperties)
        // Read once per call. The same value feeds badge selection and is also copied onto every
        // card as isUnitLevelAvailabilityEnabled.
        val isUnitLevelAvailabilityEnabled = getFeatureFlagEnabledUseCase.invoke(
            RentalsFeatureKeys.AND_RENTALS_FF_UNIT_LEVEL_AVAILABILITY_NEW_SRP,
        )
        // Evaluated before the loop, like the two flags above, so all cards in one batch see the
        // same coming-soon setting for both their badges and isGetComingSoonBadgeEnabled.
        val isComingSoonBadgeEnabled = getComingSoonBadgeUseCase()

        // Each card mixes per-property data with batch-wide inputs. saveListing holds the ids of
        // all saved listings, not just this property's id, while coBuyerModel is built for this
        // propertyId from the full saved list. estimatedPriceLabel can be true only for off-market
        // properties, so an active listing priced at $500,000 gets false. The photo carousel use
        // case is invoked anew for every card. Missing address lines become empty strings rather
        // than null, and a missing searchPromotionAssetIds becomes an empty list.
        return searchProperties.map { searchProperty ->
            val statusData = propertyDetailsCardUtils.getStatusData(searchProperty)
            // If there is neither a street line nor a named neighborhood, streetAddress ends up
            // as an empty string. estimatedPriceLabel treats any formatted price that
            // contains a dollar sign as a real list price.
            PropertyCardModel(
                propertyId = searchProperty.propertyId,
                propertyStatus = searchProperty.propertyStatus?.name,
                cardStyle = propertyCardStyle,
                attributionTextModel = attributionTextUtil.getAttributionText(searchProperty),
                srpCtaButtonText = srpCtaButtonTextUtil.ctaText(searchProperty),
                // Falls back to the neighborhood name when there is no street address
                streetAddress = searchProperty.propertyLocation?.address?.addressLineOne()
                    .orEmpty()
                    .takeIf { it.isNotEmpty() }
                    ?: searchProperty.propertyLocation?.neighborhoods?.firstNamedNeighborhood()
                        .orEmpty(),
                stateAddress = searchProperty.propertyLocation?.address?.addressLineTwo().orEmpty(),
                completeAddress = searchProperty.propertyLocation?.address?.fullAddress()
                    .orEmpty(),
                photos = searchProperty.photoUrls,
                virtualTours = searchProperty.virtualToursUrls,
                showSrpCtaButton = statusData?.showSrpCtaButton,
                price = searchProperty.getFormattedPrice(),
                propertyStatusText = propertyDetailsCardUtils.getStatusData(searchProperty)?.status,
                propertyStatusIndicatorColor = statusData?.badgeColor,
                propertyDetailsText = propertyDetailsCardUtils.buildDetailsText(searchProperty),
                matterPort = searchProperty.matterport,
                badgeModels = badgeUtils.getBadges(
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
                isSavable = propertyDetailsCardUtils.isActiveListing(searchProperty),
                isRentalZillowToolTipEnabled = rentalZillowToolTipFlagUtil.shouldShowZillowToolTip(
                    searchProperty = searchProperty,
                ),
                estimatedPriceLabel = searchProperty.isOffMarket &&
                    searchProperty.getFormattedPrice().contains("$"),
                isPromotedListingsFlagEnabled = scopedListingsEnabled,
                isUnitLevelAvailabilityEnabled = isUnitLevelAvailabilityEnabled,
                isGetComingSoonBadgeEnabled = isComingSoonBadgeEnabled,
                saveListing = savedListings.map { it.propertyId },
                viewedProperties = viewedProperties,
                contactedProperties = contactedProperties,
                coBuyerModel = coBuyerUtil.createCoBuyerModel(
                    propertyId = searchProperty.propertyId,
                    savedListings = savedListings,
                ),
                searchPromotionAssetIds = searchProperty.searchPromotionAssetIds.orEmpty(),
                srpPhotoCarouselModel = getSrpPhotoCarouselUseCase.invoke(),
                rmnPropertyModel = searchProperty.toRmnPropertyModel(isUserConnectedToRmnAgent),
                builderBrandingLogo = searchProperty.getBuilderLogo(
                    getBuilderLogoExperimentEnabledUseCase,
                ),
                isLeadFormSuppressed = searchProperty.isLeadFormSuppressed,
            )
        }
    }
}
