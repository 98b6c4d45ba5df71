/*
 * Declares the read-only surface the app uses to read remote experiment settings. These are
 * Boolean switches, optional strings, a few non-null strings and an enum, and nullable typed
 * config objects from the data models package. Every member is a val except one text lookup
 * function, so callers only read values through this interface. Nullable members can be absent and
 * need a fallback where they are used. Non-null members must always yield a value from the
 * implementation. Nothing here fixes when values are fetched or refreshed.
 */
package com.belvelix.realtor.legacyExperimentation.domain

import com.belvelix.realtor.legacyExperimentation.data.models.FtueConfig
import com.belvelix.realtor.legacyExperimentation.data.models.FtueTooltipConfig
import com.belvelix.realtor.legacyExperimentation.data.models.GalleryTextAdConfig
import com.belvelix.realtor.legacyExperimentation.data.models.KillSwitchConfig
import com.belvelix.realtor.legacyExperimentation.data.models.ListingPromotionsConfig
import com.belvelix.realtor.legacyExperimentation.data.models.MyHomeTextConfig
import com.belvelix.realtor.legacyExperimentation.data.models.NotificationPrimerConfig
import com.belvelix.realtor.legacyExperimentation.data.models.NotificationPrimerScreen
import com.belvelix.realtor.legacyExperimentation.data.models.NotificationSection
import com.belvelix.realtor.legacyExperimentation.data.models.RealNamingConfig
import com.belvelix.realtor.legacyExperimentation.data.models.RegistrationGatesConfig
import com.belvelix.realtor.legacyExperimentation.data.models.RentalsSearchFractalAlgoConfig
import com.belvelix.realtor.legacyExperimentation.data.models.ValuePropVariation

interface ILegacyExperimentationRemoteConfig {
    /**
     * Looks up one text entry by its variable key; the result is nullable, so a caller needs its
     * own default when the key has no value.
     */
    fun getGranularNotificationSettingsScreenText(variableKey: String): String?
    val isSearchFrontdoorEnabled: Boolean
    val isRentalsFrontdoorEnabled: Boolean
    val isUaFrontdoorEnabled: Boolean
    val isUpnestEligibilityFrontdoorEnabled: Boolean
    val isEnvironmentalRisksLayersEnabled: Boolean
    val isRealNamingEnabled: Boolean
    val isRealNamingAgentProfileEnabled: Boolean
    val isRealEstimateEnabled: Boolean
    val isRealEstimatePDPEnabled: Boolean
    val isRealEstimateRSPEnabled: Boolean
    val isRealNamingDisclaimerEnabled: Boolean
    val isRentalsCRMLSEnabled: Boolean
    val isFotCSearchRewriteEnabled: Boolean
    /**
     * This flag and killSwitchConfig below are separate members. The flag is non-null while the
     * config is nullable, so a caller can read the flag as on and still get no config.
     */
    val isKillSwitchEnabled: Boolean
    val isAgentProfileEnabled: Boolean
    val isAndroidNativeDpaEnabled: Boolean
    val isRentalsOneTapLeadEnabled: Boolean
    val isPriceRangeComboEnabled: Boolean
    val isMapOptionsNewTagEnabled: Boolean
    val isSrpMoreResultsPagingListView: Boolean
    val isLdpCrmlsEnabled: Boolean
    val isSrpShareSearchButtonEnabled: Boolean
    val isTorsaZoIntegrationEnabled: Boolean
    val isOffMarketNewCtaEnabled: Boolean
    val isAddClaimedPropertyExtraAttribEnabled: Boolean
    val isSearchBucketFractalEnabled: Boolean
    val isDeleteAccountEnabled: Boolean
    /**
     * A variation name held as a nullable string rather than a flag; callers compare it to
     * expected names and must handle null.
     */
    val domgeoTestVariation: String?
    val isLdpCanopyMLSEnabled: Boolean
    /**
     * Two separate RealNamingConfig values share one type, and each may be null independently.
     */
    val realEstimateNamingConfig: RealNamingConfig?
    val realNamingAgentProfileConfig: RealNamingConfig?
    val isFirstTimeUserExperienceEnabled: Boolean
    /**
     * Non-null, unlike most config objects here, so the implementation must always supply a
     * NotificationPrimerScreen.
     */
    val ftueNotificationPrimer: NotificationPrimerScreen
    val segmentTrackingVariation: String?
    val isSegmentTrackingEnabled: Boolean
    val isRemoveTextCTAEnabled: Boolean
    val ftueTestVariation: String?
    val rentalsSearchFractalAlgoConfig: RentalsSearchFractalAlgoConfig?

    val isTorsaZoPerformanceMetricsVariableEnabled: Boolean
    val isTorsaZoPhase2IntegrationEnabled: Boolean
    val isMyHomeTextEnabled: Boolean
    val myHomeTextConfig: MyHomeTextConfig?
    val isAmazonAdsEnabled: Boolean
    val auth0IncompatibleBrowserError: String?
    val isWebViewCookieEnabled: Boolean
    val isBrazeWebLinkFixEnabled: Boolean
    val isMWebToAppOptInEnabled: Boolean
    val isBuilderPromoEnabled: Boolean
    val isTorsaZoPromoEnabled: Boolean
    val isGalleryAdPosEnabled: Boolean
    val isHomesAugmentedBackendEnabled: Boolean
    val isHomesOfferpadEnabled: Boolean
    val isNewHomesMlsLinkProductEnabled: Boolean
    val isSearchCountUseCaseEnabled: Boolean
    val isIdSearchUseCaseEnabled: Boolean
    val isSearchRefactorPh2Enabled: Boolean
    val isLdpUnityMarketEnabled: Boolean
    val isDeeplinkOverrideFullyEnabled: Boolean
    val isLdpPropBadgeAdsEnabled: Boolean
    val isGranularNotificationSettingsEnabled: Boolean
    val notificationSectionExp: NotificationSection?
    val listingPromotionVariables: ListingPromotionsConfig?
    val isListingPromotionsEnabled: Boolean
    /**
     * A non-null variant string, unlike the nullable variant strings elsewhere, so callers can use
     * it without a null check.
     */
    val notificationVariant: String
    val isSavedSearchesShareButtonEnabled: Boolean
    val isAugmentedGalleryPhotoViewEnabled: Boolean
    val isAugmentedGalleryListViewEnabled: Boolean
    val isMLSLinkTrackingEnabled: Boolean
    val isSrpListAdsCadenceAndSizeEnabled: Boolean
    val moreLoginSignupVariant: String?
    val mapLayerSettingsHeaderTitle: String?
    val mapLayerCopyrightTitle: String?
    val ftueScreenConfigs: FtueConfig?
    val notificationPrimerConfig: NotificationPrimerConfig?
    val isNewHomesJepsenEnabled: Boolean
    val isDiscoverDomgeoFlagsEnabled: Boolean
    val isJepsenForSaleEnabled: Boolean
    val isJepsenForSalePureEnabled: Boolean
    val isJepsenForSaleUnityEnabled: Boolean
    val isJepsenForSaleChoiceEnabled: Boolean
    val isRentalApplicationEnabled: Boolean
    val isRentalSatEnabled: Boolean
    val isRentalFloorPlanBestMatchEnabled: Boolean
    val isRentalsRequestATourEnabled: Boolean
    val isCPSDataEnabled: Boolean
    val isAuth0Enabled: Boolean
    val isDiscoverNewsRedesignEnabled: Boolean
    val isDiscoverToolTipEnabled: Boolean
    /**
     * These two texts are non-null Strings, so the implementation must provide a value for each.
     */
    val numberOneAppDisclaimer: String
    val splashScreenSlogan: String
    /**
     * Three tooltip configs share the nullable FtueTooltipConfig type; each may be missing on its
     * own.
     */
    val ftueLdpTooltipConfig: FtueTooltipConfig?
    val ftueConfig: FtueConfig?
    val isJepsenRentalsPart1Enabled: Boolean
    val isDirectSendEnabled: Boolean
    val isRegistrationGateEnabled: Boolean
    val isJepsenSellerEnabled: Boolean
    val isJepsenSellerSellPeriodEnabled: Boolean
    val isAdIssueFillRateEnabled: Boolean
    val isCSMAHomesYamlEnabled: Boolean
    val killSwitchConfig: KillSwitchConfig?

    val isRentalsContactForDetailsEnabled: Boolean
    /**
     * Pairs with the non-null isRegistrationGateEnabled flag, but this config may still be null.
     */
    val registrationGatesConfig: RegistrationGatesConfig?
    val valuePropVariation: ValuePropVariation
    val myListingsCtaRegistrationHeader: String?
    val myListingsCtaRegistrationBody: String?

    val ftueSrpTooltipConfig: FtueTooltipConfig?
    val ftueHomeClaimTooltipConfig: FtueTooltipConfig?

    val isNHRemoveDomEnabled: Boolean
    val galleryTextAdConfig: GalleryTextAdConfig?
}
