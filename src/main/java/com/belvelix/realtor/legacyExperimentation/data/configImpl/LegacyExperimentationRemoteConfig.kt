/*
 * Answers feature-flag and remote-variable questions by passing every lookup to
 * LegacyExperimentationManager under fixed feature keys. Simple flags are a single manager call.
 * Richer getters first check a flag, then build a model from string, boolean or JSON variables.
 * When a value is missing they substitute an empty string, false, null or a model default. JSON
 * variables for the first-time-user flow all come from the AND_FTUE_CONFIG feature through
 * deserializeFtueJson, which turns any failure into null and reports it through the injected
 * tracker. No getter has a backing field, so each read queries the manager again and reflects
 * whatever it returns at that moment.
 */
package com.belvelix.realtor.legacyExperimentation.data.configImpl

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.legacyExperimentation.data.models.BedBathQuestionScreen
import com.belvelix.realtor.legacyExperimentation.data.models.BuyRentSellQuestionScreen
import com.belvelix.realtor.legacyExperimentation.data.models.ClaimHomeQuestionScreen
import com.belvelix.realtor.legacyExperimentation.data.models.FtueConfig
import com.belvelix.realtor.legacyExperimentation.data.models.FtueQuestionScreen
import com.belvelix.realtor.legacyExperimentation.data.models.FtueTooltipConfig
import com.belvelix.realtor.legacyExperimentation.data.models.GalleryTextAdConfig
import com.belvelix.realtor.legacyExperimentation.data.models.KillSwitchConfig
import com.belvelix.realtor.legacyExperimentation.data.models.ListingPromotionsConfig
import com.belvelix.realtor.legacyExperimentation.data.models.LocationQuestionScreen
import com.belvelix.realtor.legacyExperimentation.data.models.MyHomeTextConfig
import com.belvelix.realtor.legacyExperimentation.data.models.NotificationPrimerConfig
import com.belvelix.realtor.legacyExperimentation.data.models.NotificationPrimerScreen
import com.belvelix.realtor.legacyExperimentation.data.models.NotificationSection
import com.belvelix.realtor.legacyExperimentation.data.models.PriceRangeQuestionScreen
import com.belvelix.realtor.legacyExperimentation.data.models.PropertyTypeQuestionScreen
import com.belvelix.realtor.legacyExperimentation.data.models.RealNamingConfig
import com.belvelix.realtor.legacyExperimentation.data.models.RegistrationGatesConfig
import com.belvelix.realtor.legacyExperimentation.data.models.RentalsSearchFractalAlgoConfig
import com.belvelix.realtor.legacyExperimentation.data.models.ValuePropConfig
import com.belvelix.realtor.legacyExperimentation.data.models.ValuePropVariation
import com.belvelix.realtor.legacyExperimentation.domain.ILegacyExperimentationRemoteConfig
import com.belvelix.realtor.legacyExperimentation.manager.LegacyExperimentationManager
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject

/**
 * The injected tracker is the only state held. It is used only to report deserialization failures
 * from registrationGatesConfig and deserializeFtueJson.
 */
class LegacyExperimentationRemoteConfig @Inject constructor(
  private val trackerManager: RDCTrackerManager
) : ILegacyExperimentationRemoteConfig {

  // region [Experiments]

  override val isFirstTimeUserExperienceEnabled: Boolean
    get() =
    LegacyExperimentationManager.isFeatureTestEnabled("AND_FTUE_CONFIG")

  /**
   * Every flag in this region is a live lookup with no caching, so two reads in one frame can
   * disagree if the manager's data changes between them.
   */
  override val isSearchBucketFractalEnabled: Boolean
    get() =
    LegacyExperimentationManager.isFeatureTestEnabled("AND_SEARCH_BUCKET_FRACTAL_2")

  override val isSearchCountUseCaseEnabled: Boolean
    get() =
    LegacyExperimentationManager.isFeatureTestEnabled("AND_SEARCH_COUNT_USE_CASE")

  override val isIdSearchUseCaseEnabled: Boolean
    get() =
    LegacyExperimentationManager.isFeatureTestEnabled("AND_ID_SEARCH_USE_CASE")

  /**
   * This check also gates isTorsaZoPhase2IntegrationEnabled, which can never be true while this
   * one is false.
   */
  override val isTorsaZoIntegrationEnabled: Boolean
    get() =
    LegacyExperimentationManager.isFeatureTestEnabled("AND_TOP_HAP_INTEGRATION")

  override val isTorsaZoPromoEnabled: Boolean
    get() = LegacyExperimentationManager.isFeatureTestEnabled("AND_TOP_HAP_PROMO")

  override val isMyHomeTextEnabled: Boolean
    get() = LegacyExperimentationManager.isFeatureTestEnabled("AND_MYHOME_TEXT")

  override val isAugmentedGalleryListViewEnabled: Boolean
    get() =
    LegacyExperimentationManager.isFeatureTestEnabled("AND_AUGMENTED_GALLERY_LIST_VIEW")

  override val isAugmentedGalleryPhotoViewEnabled: Boolean
    get() =
    LegacyExperimentationManager.isFeatureTestEnabled("AND_AUGMENTED_GALLERY_PHOTO_VIEW")

  override val isSrpListAdsCadenceAndSizeEnabled: Boolean
    get() =
    LegacyExperimentationManager.isFeatureTestEnabled("ANDROID_SRP_LIST_ADS")

  override val isSearchRefactorPh2Enabled: Boolean
    get()=
    LegacyExperimentationManager.isFeatureTestEnabled("AND_SEARCH_REFACTOR_PH2")

  override val isRentalsRequestATourEnabled: Boolean
    get() =
    LegacyExperimentationManager.isFeatureTestEnabled("CCX_ANDROID_RENTALS_REQUEST_A_TOUR")

  override val isRentalApplicationEnabled: Boolean
    get() =
    LegacyExperimentationManager.isFeatureTestEnabled("AND_RENTALS_APPLICATION")

  override val isDiscoverNewsRedesignEnabled: Boolean
    get() =
    LegacyExperimentationManager.isFeatureTestEnabled("AND_DISCOVER_NEWS_REDESIGN")

  override val isSrpMoreResultsPagingListView: Boolean
    get() =
    LegacyExperimentationManager.isFeatureTestEnabled("AND_SRP_PAGING_LISTVIEW")

  override val isRealEstimateEnabled: Boolean
    get() = LegacyExperimentationManager.isFeatureTestEnabled("AND_REAL_ESTIMATE")

  override val isJepsenRentalsPart1Enabled: Boolean
    get() =
    LegacyExperimentationManager.isFeatureTestEnabled("AND_RENTALS_JEPSEN_PART_1")

  /**
   * Both flags must be on. Because && short-circuits, the phase-2 key is not queried at all when
   * the base integration flag is off.
   */
  override val isTorsaZoPhase2IntegrationEnabled: Boolean
    get() =
    isTorsaZoIntegrationEnabled && LegacyExperimentationManager.isFeatureTestEnabled("AND_TOP_HAP_PHASE_2")

  override val isEnvironmentalRisksLayersEnabled: Boolean
    get() =
    LegacyExperimentationManager.isFeatureTestEnabled("AND_ENVIRONMENTAL_RISKS_LAYERS")

  override val valuePropVariation: ValuePropVariation
    get() {
    // Reading ftueConfig parses all six screen JSONs plus the value-prop JSON just to reach the
    // variation. CONTROL is returned when FTUE is off, when no screen survives the isShown filter,
    // or when the chain yields no variation.
    return ftueConfig?.valuePropConfig?.variation ?: ValuePropVariation.CONTROL
  }

  override val ftueScreenConfigs: FtueConfig?
    get() {
    // Unlike ftueConfig, this keeps screens whose config.isShown is false, so hidden screens are
    // included here.
    return if (isFirstTimeUserExperienceEnabled) {
      // An empty list becomes null, which makes the whole result null. getValuePropConfig is then
      // never called, so no value-prop failure gets logged in that case.
      val ftueScreens = getFtueScreens().ifEmpty { null }
      // Screens come back in fixed key order, so this sort sets the display order. For example,
      // sortOrder values 4, 1, 2 become 1, 2, 4.
      val sortedFtueScreens = ftueScreens?.sortedBy { it.config.sortOrder }
      sortedFtueScreens?.let {
        // getValuePropConfig never returns null: a missing or unparsable value-prop variable falls
        // back to FtueConfig.defaultValuePropConfig.
        with(getValuePropConfig()) {
          FtueConfig(sortedFtueScreens, this)
        }
      }
    } else {
      null
    }
  }

  override val ftueNotificationPrimer: NotificationPrimerScreen
    get() {
    // The primer JSON is parsed before the enablement check is applied. A parse failure is
    // therefore tracked even when FTUE is off. Disabled or unparsable both fall back to
    // FtueConfig.notificationPrimer.
    return getFtueNotificationPrimerScreens()?.takeIf { isFirstTimeUserExperienceEnabled }
      ?: FtueConfig.notificationPrimer
  }

  override val ftueTestVariation: String?
    get() {
    // Reads the variation of the same feature that gates FTUE, without checking whether FTUE is
    // enabled.
    return LegacyExperimentationManager.getExperimentVariationForFeature("AND_FTUE_CONFIG")
  }

  override val auth0IncompatibleBrowserError: String?
    get() {
    // Read as a variable of that feature without first checking the feature's enablement, so it
    // can be non-null while the flag is off.
    return LegacyExperimentationManager.getFeatureString("AND_AUTH0_ENABLED", "browser_error_message")
  }

  /**
   * The caller chooses the variable key. The result is null whenever the manager has no string for
   * it, and the settings flag is not consulted here.
   */
  override fun getGranularNotificationSettingsScreenText(variableKey: String): String? {
    return LegacyExperimentationManager.getFeatureString("AND_GRANULAR_NOTIFICATION_SETTINGS", variableKey)
  }

  override val isDiscoverToolTipEnabled: Boolean
    get() = LegacyExperimentationManager.isFeatureTestEnabled("AND_DISCOVER_TOOLTIP")

  override val moreLoginSignupVariant: String?
    get()=
    if (LegacyExperimentationManager.isFeatureTestEnabled("AND_MORE_LOGIN_SIGNUP_UI")) {
      // Kotlin's lowercase() is locale-independent, as in getNotificationVariant.
      LegacyExperimentationManager.getFeatureString("AND_MORE_LOGIN_SIGNUP_UI")?.lowercase()
    } else {
      null
    }

  /**
   * This goes through isFeatureEnabled, a different manager call from the isFeatureTestEnabled
   * used by neighbouring flags; the two should not be swapped without checking the manager.
   */
  override val isMapOptionsNewTagEnabled: Boolean
    get() = LegacyExperimentationManager.isFeatureEnabled("AND_MAP_OPTIONS_NEW_TAG")

  override val myListingsCtaRegistrationHeader: String?
    get() {
    // The header and the body each re-check the same flag on their own, so a flag change between
    // two reads can leave one null and the other set.
    return if (LegacyExperimentationManager.isFeatureTestEnabled("AND_MY_LISTING_CTA_REGISTRATION")) {
      LegacyExperimentationManager.getFeatureString("AND_MY_LISTING_CTA_REGISTRATION", "Header")
    } else {
      null
    }
  }

  override val myListingsCtaRegistrationBody: String?
    get() {
    return if (LegacyExperimentationManager.isFeatureTestEnabled("AND_MY_LISTING_CTA_REGISTRATION")) {
      LegacyExperimentationManager.getFeatureString("AND_MY_LISTING_CTA_REGISTRATION", "Body")
    } else {
      null
    }
  }

  override val isNHRemoveDomEnabled: Boolean
    get() = LegacyExperimentationManager.isFeatureEnabled("AND_NH_REMOVEDOM")

  override val isNewHomesJepsenEnabled: Boolean
    get() = LegacyExperimentationManager.isFeatureEnabled("AND_NH_JEPSEN")

  override val isCPSDataEnabled: Boolean
    get() = LegacyExperimentationManager.isFeatureEnabled("AND_CPS_DATA")

  override val isGalleryAdPosEnabled: Boolean
    get() = LegacyExperimentationManager.isFeatureEnabled("AND_GALLERY_AD_POS")

  override val galleryTextAdConfig: GalleryTextAdConfig?
    get() =
    if (LegacyExperimentationManager.isFeatureTestEnabled("AND_PHOTO_GALLERY_TEXTLINK_AD")) {
      // Each of the nine categories defaults to false when its boolean variable is missing. For
      // example, if only "kitchen" is set to true, only categoryKitchenAdEnabled is true. A null
      // result (flag off) is therefore distinct from an object with every category false.
      GalleryTextAdConfig(
        categoryAllAdEnabled = LegacyExperimentationManager.getFeatureBoolean(
          "AND_PHOTO_GALLERY_TEXTLINK_AD",
          "all"
        ) ?: false,
        categoryExteriorAdEnabled = LegacyExperimentationManager.getFeatureBoolean(
          "AND_PHOTO_GALLERY_TEXTLINK_AD",
          "exterior"
        ) ?: false,
        categoryKitchenAdEnabled = LegacyExperimentationManager.getFeatureBoolean(
          "AND_PHOTO_GALLERY_TEXTLINK_AD",
          "kitchen"
        ) ?: false,
        categoryBathroomsAdEnabled = LegacyExperimentationManager.getFeatureBoolean(
          "AND_PHOTO_GALLERY_TEXTLINK_AD",
          "bathroom"
        ) ?: false,
        categoryBedroomsAdEnabled = LegacyExperimentationManager.getFeatureBoolean(
          "AND_PHOTO_GALLERY_TEXTLINK_AD",
          "bedroom"
        ) ?: false,
        categoryLivingRoomAdEnabled = LegacyExperimentationManager.getFeatureBoolean(
          "AND_PHOTO_GALLERY_TEXTLINK_AD",
          "living_room"
        ) ?: false,
        categoryDiningRoomAdEnabled = LegacyExperimentationManager.getFeatureBoolean(
          "AND_PHOTO_GALLERY_TEXTLINK_AD",
          "dining_room"
        ) ?: false,
        categoryPoolAdEnabled = LegacyExperimentationManager.getFeatureBoolean(
          "AND_PHOTO_GALLERY_TEXTLINK_AD",
          "pool"
        ) ?: false,
        categoryMoreAdEnabled = LegacyExperimentationManager.getFeatureBoolean(
          "AND_PHOTO_GALLERY_TEXTLINK_AD",
          "more"
        ) ?: false
      )
    } else {
      null
    }

  override val isMWebToAppOptInEnabled: Boolean
    get() = LegacyExperimentationManager.isFeatureEnabled("AND_MWEB_TO_APP_OPT_IN")

  override val isAndroidNativeDpaEnabled: Boolean
    get() = LegacyExperimentationManager.isFeatureTestEnabled("AND_NATIVE_DPA")

  override val splashScreenSlogan: String
    get() =
    if (LegacyExperimentationManager.isFeatureTestEnabled("AND_REAL_NAMING")) {
      // Never null: an empty string comes back both when the flag is off and when the tagline
      // variable is missing.
      LegacyExperimentationManager.getFeatureString("AND_REAL_NAMING", "launch_screen_tagline") ?: ""
    } else {
      ""
    }

  override val numberOneAppDisclaimer: String
    get() =
    if (isRealNamingDisclaimerEnabled) {
      // Gated by the separate disclaimer flag rather than AND_REAL_NAMING, even though the slogan
      // above uses the naming flag.
      LegacyExperimentationManager.getFeatureString(
        "AND_REAL_DISCLAIMER", "disclaimer_text"
      ) ?: ""
    } else {
      ""
    }

  override val mapLayerCopyrightTitle: String?
    get() =
    if (isRealNamingEnabled) {
      // Unlike splashScreenSlogan, this stays nullable: null when naming is off or when the
      // variable is missing.
      LegacyExperimentationManager.getFeatureString("AND_REAL_NAMING", "map_layer_copyright_title")
    } else {
      null
    }

  override val mapLayerSettingsHeaderTitle: String?
    get() =
    if (isRealNamingEnabled) {
      LegacyExperimentationManager.getFeatureString("AND_REAL_NAMING", "map_layer_settings_header_title")
    } else {
      null
    }

  override val isGranularNotificationSettingsEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_GRANULAR_NOTIFICATION_SETTINGS")
  }

  override val isPriceRangeComboEnabled: Boolean
    get() {
    // A variable of the FTUE feature read without checking isFirstTimeUserExperienceEnabled. A
    // missing value counts as false.
    return LegacyExperimentationManager.getFeatureBoolean("AND_FTUE_CONFIG", "price_range_combo")
      ?: false
  }

  override val isSegmentTrackingEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureEnabled("AND_SEGMENT_TRACKING")
  }

  override val segmentTrackingVariation: String?
    get() {
    // Read regardless of isSegmentTrackingEnabled; callers must check the flag themselves if they
    // need it.
    return LegacyExperimentationManager.getExperimentVariationForFeature("AND_SEGMENT_TRACKING")
  }

  override val isLdpCanopyMLSEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureEnabled("AND_LDP_CANOPY_MLS")
  }

  override val isLdpCrmlsEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureEnabled("AND_LDP_CRMLS")
  }

  override val isHomesAugmentedBackendEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_HOMES_AUGMENTED_BACKEND")
  }

  override val isNewHomesMlsLinkProductEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureEnabled("AND_NH_MLS_LINK")
  }

  override val isMLSLinkTrackingEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureEnabled("AND_MLS_LINK_TRACKING")
  }

  override val isFotCSearchRewriteEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureEnabled("AND_FOTC_SEARCH_REWRITE")
  }

  override val isBuilderPromoEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureEnabled("AND_NH_BUILDERPROMO")
  }

  override val isSavedSearchesShareButtonEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("CCX_ANDROID_SAVED_SEARCHES_SHARE_BUTTON")
  }

  override val isSrpShareSearchButtonEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_SHARE_SEARCH_SRP")
  }

  override val isRemoveTextCTAEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureEnabled("AND_REMOVE_TEXT_CTA")
  }

  override val isKillSwitchEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureEnabled("CCX_ANDROID_KILL_SWITCH")
  }

  override val killSwitchConfig: KillSwitchConfig?
    get() {
    // There is no flag check and no runCatching here. The result is null only when the JSON
    // variable is absent, and anything thrown by getValue reaches the caller, unlike the guarded
    // parse in registrationGatesConfig.
    return LegacyExperimentationManager.getFeatureJson(
      "CCX_ANDROID_KILL_SWITCH", "kill_switch_config"
    )?.getValue(null, KillSwitchConfig::class.java)
  }

  override val isDeeplinkOverrideFullyEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureEnabled("AND_FULL_DEEPLINK_OVERRIDE")
  }

  override val isAdIssueFillRateEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureEnabled("AND_AD_ISSUE_FILL_RATE")
  }

  override val isDiscoverDomgeoFlagsEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_DISCOVER_DOMGEO_FLAGS")
  }

  override val isDeleteAccountEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureEnabled("AND_DELETE_ACCOUNT")
  }

  override val notificationVariant: String
    get() {
    return if (LegacyExperimentationManager.isFeatureTestEnabled("AND_NOTIFICATION_GET_BASIC_EXP_2023_Q2")) {
      // When the experiment is on, a returned "B" becomes "b". When the experiment is on but no
      // string is set, the result is still "c".
      LegacyExperimentationManager.getFeatureString("AND_NOTIFICATION_GET_BASIC_EXP_2023_Q2")?.lowercase()
        ?: "c"
    } else {
      // Experiment disabled: fall back to the control variant (c)
      "c"
    }
  }

  override val rentalsSearchFractalAlgoConfig: RentalsSearchFractalAlgoConfig?
    get() {
    // Always returns a non-null object despite the nullable type and is not gated by any flag.
    // bucketSort is an empty string when the variable is missing.
    return RentalsSearchFractalAlgoConfig(
      bucketSort = LegacyExperimentationManager.getFeatureString(
        "AND_RENTALS_SEARCH_FRACTAL_ALGO", "bucket_sort"
      ) ?: ""
    )
  }

  override val isRegistrationGateEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_REGISTRATION_GATES")
  }

  override val registrationGatesConfig: RegistrationGatesConfig?
    get() {
    return if (isRegistrationGateEnabled) {
      // Any exception in the block is logged and turned into null by getOrNull, so this getter
      // does not throw from parsing.
      runCatching {
        // A missing JSON variable short-circuits the ?.let to null without logging. The !! turns a
        // null getValue result into an exception, so an unusable payload is logged just like a
        // parse error.
        LegacyExperimentationManager.getFeatureJson(
          "AND_REGISTRATION_GATES",
          "registration_gates"
        )?.let { json -> json.getValue(null, RegistrationGatesConfig::class.java)!! }
      }.onFailure {
        // Reported under the authentication group, unlike the FTUE failures, which use
        // DevAnalyticGroup.FTUE.
        val exception = TrackingEvent.HandledException(
          severity = SeverityLevel.MAJOR,
          action = Action.OPTIMIZELY_REGISTRATION_GATE_SCREEN_CONFIG_JSON_DESERIALIZATION_FAILED,
          group = DevAnalyticGroup.AUTHENTICATION,
          throwable = it
        )
        // Logging happens inside onFailure before getOrNull, so the caller still receives null
        // after the event is sent.
        trackerManager.logEvent(exception, destination = TrackingDestination.NEW_RELIC)
      }.getOrNull()
    } else {
      null
    }
  }

  override val isLdpPropBadgeAdsEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_LDP_PROP_BADGE")
  }

  override val isAddClaimedPropertyExtraAttribEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_ADD_CLAIMED_PROPERTY_EXTRA_ATTRIB")
  }

  override val isDirectSendEnabled: Boolean
    get() = LegacyExperimentationManager.isFeatureEnabled("AND_DIRECT_SEND_TRACKING")

  override val isAmazonAdsEnabled: Boolean
    get() = LegacyExperimentationManager.isFeatureTestEnabled("AND_AMAZON_ADS")

  override val isLdpUnityMarketEnabled: Boolean
    get() = LegacyExperimentationManager.isFeatureTestEnabled("AND_LDP_UNITY_MARKETS")

  override val isHomesOfferpadEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_HOMES_OFFERPAD")
  }

  override val isListingPromotionsEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_PROMOTED_LISTINGS_V2")
  }

  override val listingPromotionVariables: ListingPromotionsConfig?
    get() {
    // Gated by the same key as isListingPromotionsEnabled. The parse is not wrapped, so anything
    // getValue throws reaches the caller.
    return if (LegacyExperimentationManager.isFeatureTestEnabled("AND_PROMOTED_LISTINGS_V2")) {
      LegacyExperimentationManager.getFeatureJson("AND_PROMOTED_LISTINGS_V2", "LISTING_PROMOTION_VALUES")
        ?.getValue(null, ListingPromotionsConfig::class.java)
    } else {
      null
    }
  }

  override val isJepsenForSalePureEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_JEPSEN_FOR_SALE_PURE")
  }

  override val isJepsenForSaleUnityEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_JEPSEN_FOR_SALE_UNITY")
  }

  override val isJepsenForSaleChoiceEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_JEPSEN_FOR_SALE_CHOICE")
  }

  override val isJepsenForSaleEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_JEPSEN_FOR_SALE")
  }

  override val isUpnestEligibilityFrontdoorEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_ELIGIBILITY_FRONTDOOR")
  }

  override val isRentalSatEnabled: Boolean
    get() = LegacyExperimentationManager.isFeatureEnabled("AND_RENTALS_SAT")

  override val domgeoTestVariation: String?
    get() {
    // The variation for the feature behind isDiscoverDomgeoFlagsEnabled, read without checking
    // that flag.
    return LegacyExperimentationManager.getExperimentVariationForFeature("AND_DISCOVER_DOMGEO_FLAGS")
  }

  override val isTorsaZoPerformanceMetricsVariableEnabled: Boolean
    get() {
    // Neither flag is checked; only the two variables are read. Null counts as false on each side,
    // so a missing integration value and a phase-2 value of true give true.
    return LegacyExperimentationManager.getFeatureBoolean(
      "AND_TOP_HAP_INTEGRATION",
      "isPerformanceMetricsEnabled"
    ) == true || LegacyExperimentationManager.getFeatureBoolean(
      "AND_TOP_HAP_PHASE_2",
      "isPerformanceMetricsEnabled"
    ) == true
  }

  override val isJepsenSellerEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_JEPSEN_SELLER_2024_12")
  }

  override val isJepsenSellerSellPeriodEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_JEPSEN_SELLER_SELL_PERIOD")
  }

  override val isRentalsFrontdoorEnabled: Boolean
    get() = LegacyExperimentationManager.isFeatureEnabled("AND_RENTALS_FRONTDOOR")

  override val isUaFrontdoorEnabled: Boolean
    get() = LegacyExperimentationManager.isFeatureTestEnabled("AND_UA_FRONTDOOR")

  override val isRentalsContactForDetailsEnabled: Boolean
    get() =
    LegacyExperimentationManager.isFeatureEnabled("AND_RENTALS_CONTACT_FOR_PROPERTY_DETAILS")

  override val isSearchFrontdoorEnabled: Boolean
    get() = LegacyExperimentationManager.isFeatureEnabled("AND_SEARCH_FRONTDOOR")

  override val isRentalFloorPlanBestMatchEnabled: Boolean
    get() =
    LegacyExperimentationManager.isFeatureTestEnabled("AND_RENTALS_FLOOR_PLAN_BEST_MATCH")

  override val isOffMarketNewCtaEnabled: Boolean
    get() =
    LegacyExperimentationManager.isFeatureTestEnabled("AND_SELLER_UPDATED_LEAD_CTA")

  override val isWebViewCookieEnabled: Boolean
    get() =
    LegacyExperimentationManager.isFeatureEnabled("AND_WEBVIEW_VISITOR_ID_COOKIE")

  override val isBrazeWebLinkFixEnabled: Boolean
    get() = LegacyExperimentationManager.isFeatureTestEnabled("AND_BRAZE_WEB_LINK_FIX")

  override val isRentalsCRMLSEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_RENTALS_CRMLS")
  }

  override val isRentalsOneTapLeadEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_RENTALS_ONE_TAP_LEAD")
  }

  override val isAuth0Enabled: Boolean
    get() = LegacyExperimentationManager.isFeatureTestEnabled("AND_AUTH0_ENABLED")

  override val isCSMAHomesYamlEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_HOMES_SCMA")
  }

  override val isAgentProfileEnabled: Boolean
    get() {
    return LegacyExperimentationManager.isFeatureTestEnabled("AND_AGENT_PROFILE")
  }
  // endregion [Experiments]

  // region [Variables]

  override val isRealNamingAgentProfileEnabled: Boolean
    get() =
    LegacyExperimentationManager.isFeatureTestEnabled("AND_REALNAMING_AGENT_PROFILE")

  override val realNamingAgentProfileConfig: RealNamingConfig?
    get() = getRealNamingAgentProfileConfig("AND_REALNAMING_AGENT_PROFILE")

  override val isRealEstimatePDPEnabled: Boolean
    get() =
    isRealEstimateEnabled && LegacyExperimentationManager.getFeatureBoolean(
      "AND_REAL_ESTIMATE", "isPDPEnabled"
    ) == true

  override val isRealEstimateRSPEnabled: Boolean
    get() =
    isRealEstimateEnabled && LegacyExperimentationManager.getFeatureBoolean(
      "AND_REAL_ESTIMATE", "isRSPEnabled"
    ) == true

  // endregion [Variables]

  override val isRealNamingEnabled: Boolean
    get()= LegacyExperimentationManager.isFeatureTestEnabled("AND_REAL_NAMING")

  /**
   * This flag gates numberOneAppDisclaimer and is independent of isRealNamingEnabled.
   */
  override val isRealNamingDisclaimerEnabled: Boolean
    get()=
    LegacyExperimentationManager.isFeatureTestEnabled("AND_REAL_DISCLAIMER")

  override val notificationSectionExp: NotificationSection?
    get() {
    return if (LegacyExperimentationManager.isFeatureTestEnabled("AND_NOTIFICATION_SECTION_FEB_2023")) {
      // Not wrapped in runCatching, so anything thrown while converting the JSON reaches the
      // caller.
      LegacyExperimentationManager.getFeatureJson(
        "AND_NOTIFICATION_SECTION_FEB_2023",
        "notification_sections"
      )?.getValue(null, NotificationSection::class.java)
    } else {
      null
    }
  }

  override val notificationPrimerConfig: NotificationPrimerConfig?
    get() {
    return if (LegacyExperimentationManager.isFeatureTestEnabled("AND_FTUE_NOTIFICATION_PRIMER")) {
      // Each of the four texts defaults to an empty string, so a partly configured primer still
      // builds.
      val title = LegacyExperimentationManager.getFeatureString(
        "AND_FTUE_NOTIFICATION_PRIMER", "notification_primer_title"
      ) ?: ""
      val description = LegacyExperimentationManager.getFeatureString(
        "AND_FTUE_NOTIFICATION_PRIMER", "notification_primer_description"
      ) ?: ""
      val enableButtonText = LegacyExperimentationManager.getFeatureString(
        "AND_FTUE_NOTIFICATION_PRIMER", "notification_primer_notify_me_text"
      ) ?: ""
      val skipButtonText = LegacyExperimentationManager.getFeatureString(
        "AND_FTUE_NOTIFICATION_PRIMER", "notification_primer_skip_notify_text"
      ) ?: ""
      // Arguments are positional, so their order must match the NotificationPrimerConfig
      // constructor. The last one comes from the one-argument getFeatureString form and can be
      // null.
      NotificationPrimerConfig(
        title, description, enableButtonText, skipButtonText,
        LegacyExperimentationManager.getFeatureString("AND_FTUE_NOTIFICATION_PRIMER")
      )
    } else {
      null
    }
  }

  override val realEstimateNamingConfig: RealNamingConfig?
    get() {
    return if (isRealEstimateEnabled) {
      // Uses lowercase variable keys and the three-argument constructor, whereas the agent-profile
      // config reads NAME, SUPERSCRIPT and APPEND and passes a fourth argument.
      val name = LegacyExperimentationManager.getFeatureString("AND_REAL_ESTIMATE", "name") ?: ""
      val superscript = LegacyExperimentationManager.getFeatureString("AND_REAL_ESTIMATE", "superscript") ?: ""
      val append = LegacyExperimentationManager.getFeatureString("AND_REAL_ESTIMATE", "append") ?: ""
      RealNamingConfig(name, superscript, append)
    } else {
      null
    }
  }

  override val myHomeTextConfig: MyHomeTextConfig?
    get() {
    return if (LegacyExperimentationManager.isFeatureTestEnabled("AND_MYHOME_TEXT")) {
      // Same key as the enablement check above, named once so that all twenty-two reads below
      // share it.
      val featureKey = "AND_MYHOME_TEXT"
      // Every text falls back to an empty string when its variable is missing, so the model never
      // receives null.
      val headerPrefix = LegacyExperimentationManager.getFeatureString(featureKey, "HeaderPrefix") ?: ""
      val headerName = LegacyExperimentationManager.getFeatureString(featureKey, "HeaderName") ?: ""
      val headerAppend = LegacyExperimentationManager.getFeatureString(featureKey, "HeaderAppend") ?: ""
      val headerSuperScript = LegacyExperimentationManager.getFeatureString(featureKey, "HeaderSuperscript") ?: ""
      val headerBrandingStyle = LegacyExperimentationManager.getFeatureString(featureKey, "HeaderBrandingStyle") ?: ""
      val titlePrefix = LegacyExperimentationManager.getFeatureString(featureKey, "TitlePrefix") ?: ""
      val titleName = LegacyExperimentationManager.getFeatureString(featureKey, "TitleName") ?: ""
      val titleAppend = LegacyExperimentationManager.getFeatureString(featureKey, "TitleAppend") ?: ""
      val titleSuperScript = LegacyExperimentationManager.getFeatureString(featureKey, "TitleSuperscript") ?: ""
      val titleBrandingStyle = LegacyExperimentationManager.getFeatureString(featureKey, "TitleBrandingStyle") ?: ""
      val cardHeaderPrefix = LegacyExperimentationManager.getFeatureString(featureKey, "CardHeaderPrefix") ?: ""
      val cardHeaderName = LegacyExperimentationManager.getFeatureString(featureKey, "CardHeaderName") ?: ""
      val cardHeaderAppend = LegacyExperimentationManager.getFeatureString(featureKey, "CardHeaderAppend") ?: ""
      val cardHeaderSuperScript =
        LegacyExperimentationManager.getFeatureString(featureKey, "CardHeaderSuperscript") ?: ""
      val cardHeaderBrandingStyle =
        LegacyExperimentationManager.getFeatureString(featureKey, "CardHeaderBrandingStyle") ?: ""
      val cardTitlePrefix = LegacyExperimentationManager.getFeatureString(featureKey, "CardTitlePrefix") ?: ""
      val cardTitleName = LegacyExperimentationManager.getFeatureString(featureKey, "CardTitleName") ?: ""
      val cardTitleAppend = LegacyExperimentationManager.getFeatureString(featureKey, "CardTitleAppend") ?: ""
      val cardTitleSuperScript =
        LegacyExperimentationManager.getFeatureString(featureKey, "CardTitleSuperscript") ?: ""
      val cardTitleBrandingStyle =
        LegacyExperimentationManager.getFeatureString(featureKey, "CardTitleBrandingStyle") ?: ""
      val buttonText = LegacyExperimentationManager.getFeatureString(featureKey, "ButtonText") ?: ""
      val cardButtonText = LegacyExperimentationManager.getFeatureString(featureKey, "CardButtonText") ?: ""
      // Positional arguments in prefix, append, name order, which differs from the read order
      // above. Any reordering of MyHomeTextConfig's parameters would silently swap texts.
      MyHomeTextConfig(
        headerPrefix, headerAppend, headerName,
        headerSuperScript, headerBrandingStyle,
        titlePrefix, titleAppend, titleName,
        titleSuperScript, titleBrandingStyle,
        cardHeaderPrefix, cardHeaderAppend, cardHeaderName,
        cardHeaderSuperScript, cardHeaderBrandingStyle,
        cardTitlePrefix, cardTitleAppend, cardTitleName,
        cardTitleSuperScript, cardTitleBrandingStyle,
        buttonText, cardButtonText
      )
    } else {
      null
    }
  }

  override val ftueConfig: FtueConfig?
    get() {
    return if (isFirstTimeUserExperienceEnabled) {
      // Hidden screens are dropped before sorting. For example, four screens with sortOrder 3, 1,
      // 2, 5 where the one at 2 has isShown false give 1, 3, 5. If every screen is hidden or fails
      // to parse, ifEmpty yields null and the whole config is null.
      getFtueScreens().filter { it.config.isShown }.sortedBy { it.config.sortOrder }.ifEmpty { null }?.let {
        with(getValuePropConfig()) {
          FtueConfig(it, this)
        }
      }
    } else {
      null
    }
  }

  override val ftueSrpTooltipConfig: FtueTooltipConfig?
    get() {
    return if (isFirstTimeUserExperienceEnabled) {
      // Null when FTUE is off, when parsing fails (which is logged), or when shouldShowTooltip is
      // false or null.
      deserializeFtueJson<FtueTooltipConfig>(
        "ftue_srp_tooltip_config",
        FtueTooltipConfig::class.java,
        Action.OPTIMIZELY_SRP_TOOLTIP_CONFIG_JSON_DESERIALIZATION_FAILED
      )?.takeIf { tooltipConfig -> tooltipConfig.shouldShowTooltip == true }
    } else {
      null
    }
  }

  override val ftueLdpTooltipConfig: FtueTooltipConfig?
    get() {
    return if (isFirstTimeUserExperienceEnabled) {
      // Same rules as the SRP tooltip, with its own variable key and failure action, so the
      // tracked event shows which tooltip failed.
      deserializeFtueJson<FtueTooltipConfig>(
        "ftue_ldp_tooltip_config",
        FtueTooltipConfig::class.java,
        Action.OPTIMIZELY_LDP_TOOLTIP_CONFIG_JSON_DESERIALIZATION_FAILED
      )?.takeIf { tooltipConfig -> tooltipConfig.shouldShowTooltip == true }
    } else {
      null
    }
  }

  override val ftueHomeClaimTooltipConfig: FtueTooltipConfig?
    get() {
    return if (isFirstTimeUserExperienceEnabled) {
      // A null shouldShowTooltip hides the tooltip, because only an explicit true passes the
      // takeIf.
      deserializeFtueJson<FtueTooltipConfig>(
        "ftue_claim_home_tooltip_config",
        FtueTooltipConfig::class.java,
        Action.OPTIMIZELY_HOME_CLAIM_TOOLTIP_CONFIG_JSON_DESERIALIZATION_FAILED
      )?.takeIf { tooltipConfig ->
        tooltipConfig.shouldShowTooltip == true
      }
    } else {
      null
    }
  }

  /**
   * Public but not an override. ftueNotificationPrimer calls it before checking enablement. There
   * is no enablement check here, and failures carry screenName "notification_primer" in the
   * tracked event.
   */
  fun getFtueNotificationPrimerScreens(): NotificationPrimerScreen? {
    return deserializeFtueJson<NotificationPrimerScreen>(
      "notification_primer",
      NotificationPrimerScreen::class.java,
      Action.OPTIMIZELY_FTUE_SCREEN_CONFIG_JSON_DESERIALIZATION_FAILED,
      mapOf(TRACKING_ATTRIBUTE_KEY_SCREEN_NAME to "notification_primer")
    )
  }

  // region [Private]
  private fun getRealNamingAgentProfileConfig(realNamingAgentProfileFeatureKey: String): RealNamingConfig? {
    // Enablement is always taken from isRealNamingAgentProfileEnabled, while the variables are
    // read from whatever key the caller passes.
    return if (isRealNamingAgentProfileEnabled) {
      val name = LegacyExperimentationManager.getFeatureString(realNamingAgentProfileFeatureKey, "NAME") ?: ""
      val superscript =
        LegacyExperimentationManager.getFeatureString(realNamingAgentProfileFeatureKey, "SUPERSCRIPT") ?: ""
      val append = LegacyExperimentationManager.getFeatureString(realNamingAgentProfileFeatureKey, "APPEND") ?: ""
      // Missing name, superscript or append become empty strings, and the fourth constructor
      // argument is fixed at false.
      RealNamingConfig(name, superscript, append, false)
    } else {
      null
    }
  }

  private fun getValuePropConfig(): ValuePropConfig {
    // A missing or unparsable value-prop variable is logged by deserializeFtueJson and then
    // replaced by the model default.
    return deserializeFtueJson<ValuePropConfig>(
      "value_prop_config",
      ValuePropConfig::class.java,
      Action.OPTIMIZELY_VALUE_PROP_CONFIG_JSON_DESERIALIZATION_FAILED
    ) ?: FtueConfig.defaultValuePropConfig
  }

  private fun getFtueScreens(): List<FtueQuestionScreen> {
    // Six screen keys, each paired with the class its JSON is converted to. The list order does
    // not set display order; callers sort by sortOrder.
    return listOf(
      "buy_rent_sell_screen" to BuyRentSellQuestionScreen::class.java,
      "location_screen" to LocationQuestionScreen::class.java,
      "property_type_screen" to PropertyTypeQuestionScreen::class.java,
      "price_range_screen" to PriceRangeQuestionScreen::class.java,
      "bed_baths_screen" to BedBathQuestionScreen::class.java,
      "claim_home_screen" to ClaimHomeQuestionScreen::class.java
    ).map {
      // Each key is parsed on its own, so one bad screen does not stop the others. If
      // location_screen fails, five screens remain and one event is logged with screenName
      // "location_screen".
      deserializeFtueJson(
        variableKey = it.first,
        clazz = it.second,
        errorAction = Action.OPTIMIZELY_FTUE_SCREEN_CONFIG_JSON_DESERIALIZATION_FAILED,
        attributes = mapOf(TRACKING_ATTRIBUTE_KEY_SCREEN_NAME to it.first)
      )
    }.filterNotNull()
  }

  /**
   * Shared parser for every JSON variable under AND_FTUE_CONFIG. It returns null on any failure
   * and reports that failure with the action and attributes the caller supplies.
   */
  private fun <T> deserializeFtueJson(
    variableKey: String,
    clazz: Class<T>,
    errorAction: Action,
    attributes: Map<String, Any> = emptyMap()
  ): T? {
    return runCatching {
      // The !! turns an absent variable into an exception. A missing variable is therefore logged
      // and returned as null in the same way as malformed JSON.
      LegacyExperimentationManager.getFeatureJson(
        "AND_FTUE_CONFIG",
        variableKey
      )!!.getValue(null, clazz)
    }.onFailure {
      // Every FTUE failure is sent with MAJOR severity. The attributes default to an empty map
      // when the caller gives none.
      val exception = TrackingEvent.HandledException(
        severity = SeverityLevel.MAJOR,
        action = errorAction,
        throwable = it,
        attributes = attributes,
        group = DevAnalyticGroup.FTUE
      )
      // The event is sent to a fixed tracking destination. The caller then receives null from
      // getOrNull.
      trackerManager.logEvent(exception, destination = TrackingDestination.NEW_RELIC)
    }.getOrNull()
  }

  // endregion [Private]

  companion object {
    /**
     * Attribute key that tells the tracked failure events which FTUE screen's JSON could not be
     * read.
     */
    private const val TRACKING_ATTRIBUTE_KEY_SCREEN_NAME = "screenName"
  }
}
