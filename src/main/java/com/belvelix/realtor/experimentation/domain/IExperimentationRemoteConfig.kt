/*
 * Declares read-only accessors for remotely configured settings: boolean flags that turn features
 * on or off, display strings, and typed config objects that carry a feature's variables. Every
 * member except getGranularNotificationSettingsScreenText takes no arguments, so an implementation
 * decides where the values come from and what defaults apply. Many flags sit next to a getter for
 * the same feature's config or text, and callers read the two separately.
 */
package com.belvelix.realtor.experimentation.domain

import com.belvelix.realtor.legacyExperimentation.data.models.FtueConfig
import com.belvelix.realtor.legacyExperimentation.data.models.FtueTooltipConfig
import com.belvelix.realtor.legacyExperimentation.data.models.GalleryTextAdConfig
import com.belvelix.realtor.legacyExperimentation.data.models.KillSwitchConfig
import com.belvelix.realtor.legacyExperimentation.data.models.ListingPromotionsConfig
import com.belvelix.realtor.legacyExperimentation.data.models.MyHomeTextConfig
import com.belvelix.realtor.legacyExperimentation.data.models.NotificationPrimerConfig
import com.belvelix.realtor.legacyExperimentation.data.models.NotificationSection
import com.belvelix.realtor.legacyExperimentation.data.models.RealNamingConfig
import com.belvelix.realtor.legacyExperimentation.data.models.RentalsSearchFractalAlgoConfig
import com.belvelix.realtor.legacyExperimentation.data.models.ValuePropVariation

interface IExperimentationRemoteConfig {
    fun isZillowAttributionEnabled(): Boolean
    fun isDiscoverFeedEnabled(): Boolean
    fun isWebViewCookieEnabled(): Boolean
    fun isSearchRefactorPh2Enabled(): Boolean
    fun isRentalsOneTapLeadEnabled(): Boolean
    fun isRdcPixLibraryEnabled(): Boolean
    fun isRemoveTextCTAEnabled(): Boolean
    fun isAmazonAdsEnabled(): Boolean
    fun isSrpMoreResultsPagingListView(): Boolean
    fun isLdpPropBadgeAdsEnabled(): Boolean
    fun isListingPromotionsEnabled(): Boolean
    /**
     * The return type is non-null, so an implementation has to supply a ListingPromotionsConfig
     * even when the flag above reports false.
     */
    fun getListingPromotionVariables(): ListingPromotionsConfig
    fun isFHALoanEnabled(): Boolean
    fun isSrpShareSearchButtonEnabled(): Boolean
    fun isRealNamingEnabled(): Boolean
    /**
     * Returns the same RealNamingConfig type as getRealEstimateNamingConfig, so the two are told
     * apart only by which getter is called.
     */
    fun getRealNamingAgentProfileConfig(): RealNamingConfig
    fun isRealNamingDisclaimerEnabled(): Boolean
    fun isRealNamingAgentProfileEnabled(): Boolean
    fun isAgentProfileEnabled(): Boolean
    fun isRentalsContactForDetailsEnabled(): Boolean
    fun isRentalsRequestATourEnabled(): Boolean
    fun isMyHomeTextEnabled(): Boolean
    fun getMyHomeTextConfig(): MyHomeTextConfig
    fun isRealEstimateEnabled(): Boolean
    fun getRealEstimateNamingConfig(): RealNamingConfig
    fun isRealEstimatePDPEnabled(): Boolean
    fun isRealEstimateRSPEnabled(): Boolean
    fun isFirstTimeUserExperienceEnabled(): Boolean
    fun isSrpListAdsCadenceAndSizeEnabled(): Boolean
    fun isGranularNotificationSettingsEnabled(): Boolean
    /**
     * This is the only member with a parameter: the caller names the text variable, and a non-null
     * String must come back even for a key that has no value.
     */
    fun getGranularNotificationSettingsScreenText(variableKey: String): String
    fun getValuePropVariation(): ValuePropVariation
    fun isRentalFloorPlanBestMatchEnabled(): Boolean
    fun getNumberOneAppDisclaimer(): String
    fun getMyListingsCtaRegistrationHeader(): String
    fun getMyListingsCtaRegistrationBody(): String
    fun isMapOptionsScreenConfigDrivenEnabled(): Boolean
    fun getMapLayerSettingsHeaderTitle(): String
    fun getMapLayerCopyrightTitle(): String
    fun isSavedSearchesShareButtonEnabled(): Boolean
    fun getRentalsSearchFractalAlgoConfig(): RentalsSearchFractalAlgoConfig
    fun isAugmentedGalleryPhotoViewEnabled(): Boolean
    fun isAugmentedGalleryListViewEnabled(): Boolean
    fun isZalbetiaEnabled(): Boolean
    fun isUaFrontdoorEnabled(): Boolean
    fun isMWebToAppOptInEnabled(): Boolean
    fun getAuth0IncompatibleBrowserError(): String
    fun isSearchFrontdoorEnabled(): Boolean
    fun isRentalsFrontdoorEnabled(): Boolean
    fun isAuth0Enabled(): Boolean
    fun isKillSwitchEnabled(): Boolean
    /**
     * Like the other config getters it is non-null, so a KillSwitchConfig is returned whether or
     * not isKillSwitchEnabled is true.
     */
    fun getKillSwitchConfig(): KillSwitchConfig
    fun isTorsaZoIntegrationEnabled(): Boolean
    fun isTorsaZoPerformanceMetricsEnabled(): Boolean
    fun isTravelTimeApiEnabled(): Boolean
    /**
     * The variation comes back as a plain String, while the three getters after it return typed
     * config objects.
     */
    fun getFtueTestVariation(): String
    fun getFtueConfig(): FtueConfig
    /**
     * The LDP and SRP tooltip getters share FtueTooltipConfig, so both tooltips are described by
     * the same shape.
     */
    fun getFtueLdpTooltipConfig(): FtueTooltipConfig
    fun getFtueSrpTooltipConfig(): FtueTooltipConfig
    /**
     * This is the only nullable return in the interface, so callers must handle null here, unlike
     * with every other config getter.
     */
    fun getNotificationSectionExp(): NotificationSection?
    fun isNewHomesMlsLinkProductEnabled(): Boolean
    fun getSplashScreenSlogan(): String
    fun isIdentityGraphEnabled(): Boolean
    fun isSearchCountUseCaseEnabled(): Boolean
    fun isIdSearchUseCaseEnabled(): Boolean
    fun getNotificationPrimerConfig(): NotificationPrimerConfig
    fun getGalleryTextAdConfig(): GalleryTextAdConfig
    fun isSearchBucketFractalEnabled(): Boolean
    fun isBrazeWebLinkFixEnabled(): Boolean
    fun getNotificationVariant(): String
    fun getMoreLoginSignupVariant(): String
    fun isLogNewRelicEventsEnabled(): Boolean
    fun isDeleteAccountEnabled(): Boolean
    fun isCSMAHomesYamlEnabled(): Boolean
    fun isUpnestEligibilityFrontdoorEnabled(): Boolean
}
