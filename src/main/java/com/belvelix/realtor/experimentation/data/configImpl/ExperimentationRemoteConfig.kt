/*
 * Exposes remote experiment flags and variables behind IExperimentationRemoteConfig by reading
 * them from the static ExperimentationManager under fixed feature keys. Most getters first check a
 * feature gate with the Android Context, then read string, boolean or JSON variables, and turn a
 * closed gate into null, false, "" or a default. FTUE JSON reads go through one private helper
 * that catches any failure, reports it through the tracker and yields null, so one bad screen does
 * not stop the others. Nothing is cached, so every call queries the manager again and repeats any
 * failure reporting.
 */
package com.belvelix.realtor.experimentation.data.configImpl

import android.content.Context
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.experimentation.data.BedBathQuestionScreen
import com.belvelix.realtor.experimentation.data.BuyRentSellQuestionScreen
import com.belvelix.realtor.experimentation.data.FtueConfig
import com.belvelix.realtor.experimentation.data.FtueTooltipConfig
import com.belvelix.realtor.experimentation.data.GalleryTextAdConfig
import com.belvelix.realtor.experimentation.data.KillSwitchConfig
import com.belvelix.realtor.experimentation.data.ListingPromotionsConfig
import com.belvelix.realtor.experimentation.data.LocationQuestionScreen
import com.belvelix.realtor.experimentation.data.MyHomeTextConfig
import com.belvelix.realtor.experimentation.data.NotificationPrimerConfig
import com.belvelix.realtor.experimentation.data.NotificationSection
import com.belvelix.realtor.experimentation.data.PriceRangeQuestionScreen
import com.belvelix.realtor.experimentation.data.PropertyTypeQuestionScreen
import com.belvelix.realtor.experimentation.data.RealNamingConfig
import com.belvelix.realtor.experimentation.data.RentalsSearchFractalAlgoConfig
import com.belvelix.realtor.experimentation.data.ValuePropConfig
import com.belvelix.realtor.experimentation.data.ValuePropVariation
import com.belvelix.realtor.experimentation.domain.IExperimentationRemoteConfig
import com.belvelix.realtor.experimentation.manager.ExperimentationManager
import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * Holds only two dependencies. The context is passed to every gate check and variation lookup, and
 * trackerManager is used only to report failed FTUE JSON reads. Variable reads that take no
 * context go straight to ExperimentationManager.
 */
class ExperimentationRemoteConfig(
    private val context: Context,
    private val trackerManager: RDCTrackerManager,
) : IExperimentationRemoteConfig {
    companion object {
        /**
         * Attribute key attached to failure events from getFtueConfig, so a report names which of
         * the five screen variables failed.
         */
        private const val TRACKING_ATTRIBUTE_KEY_SCREEN_NAME = "screenName"
    }

    // Deserialization failures are reported to New Relic and yield null.
    private fun <T> deserializeFtueJson(
        variableKey: String,
        @Suppress("SameParameterValue") clazz: Class<out T>,
        errorAction: Action,
        attributes: Map<String, Any?> = emptyMap()
    ): T? = runCatching {
        // The !! turns a missing JSON variable into a NullPointerException inside runCatching, so
        // an absent variable is reported and yields null just like one whose conversion throws.
        ExperimentationManager.getFeatureJson(
            feature = "AND_FTUE_CONFIG",
            variableKey
        )!!.a(null, clazz)
    }.onFailure {
        // Every failure gets the same FTUE group and MAJOR severity. Only the action and the
        // attributes change with the caller.
        val event = TrackingEvent.HandledException(
            action = errorAction,
            throwable = it,
            attributes = attributes,
            group = DevAnalyticGroup.FTUE,
            severity = SeverityLevel.MAJOR
        )
        // The event goes only to the one destination named here, and the helper then returns null
        // through getOrNull.
        trackerManager.e(event, TrackingDestination.NEW_RELIC)
    }.getOrNull()

    /**
     * A failed or missing value_prop_config never yields null here. It is reported and then
     * replaced by FtueConfig.defaultValuePropConfig.
     */
    private fun getValuePropConfig(): ValuePropConfig {
        return deserializeFtueJson(
            "value_prop_config",
            ValuePropConfig::class.java,
            Action.OPTIMIZELY_VALUE_PROP_CONFIG_JSON_DESERIALIZATION_FAILED
        ) ?: FtueConfig.defaultValuePropConfig
    }

    /**
     * Not gated by isAuth0Enabled, although both read the AND_AUTH0_ENABLED feature, so the text
     * can be returned while that gate is off. The result is nullable.
     */
    override fun getAuth0IncompatibleBrowserError(): String? =
        ExperimentationManager.getFeatureString(
            "AND_AUTH0_ENABLED",
            "browser_error_message"
        )

    /**
     * Returns null in two cases: the FTUE gate is off, or no screen survives the filtering below.
     * Otherwise it pairs the kept screens with a value-prop config that is never null.
     */
    override fun getFtueConfig(): FtueConfig? {
        if (!isFirstTimeUserExperienceEnabled()) return null
        // mapOf keeps insertion order, and sortedBy is stable, so screens with equal sortOrder
        // keep this listing order.
        val ftueScreens = mapOf(
            "buy_rent_sell_screen" to BuyRentSellQuestionScreen::class.java,
            "location_screen" to LocationQuestionScreen::class.java,
            "property_type_screen" to PropertyTypeQuestionScreen::class.java,
            "price_range_screen" to PriceRangeQuestionScreen::class.java,
            "bed_baths_screen" to BedBathQuestionScreen::class.java
        )
        // Example: location_screen fails and is reported, then dropped by filterNotNull.
        // property_type_screen has isShown false and is filtered out. The other three have
        // sortOrder 3, 1 and 2, so they come out ordered 1, 2, 3. Each failure carries its own
        // variable key as the screenName attribute.
        val screens =
            ftueScreens.map { (key, value) ->
                deserializeFtueJson(
                    key,
                    value,
                    Action.OPTIMIZELY_FTUE_SCREEN_CONFIG_JSON_DESERIALIZATION_FAILED,
                    mapOf(TRACKING_ATTRIBUTE_KEY_SCREEN_NAME to key)
                )
            }.filterNotNull().filter { it.config.isShown }.sortedBy { it.config.sortOrder }
        // Returning before getValuePropConfig means that, when no screen is shown, the value-prop
        // JSON is not read and its failure is not reported.
        if (screens.isEmpty()) return null
        val valuePropConfig = getValuePropConfig()
        return FtueConfig(screens = screens, valuePropConfig = valuePropConfig)
    }

    /**
     * Returns null when the FTUE gate is off, when the JSON read fails (that failure is reported),
     * or when the config says not to show the tooltip.
     */
    override fun getFtueLdpTooltipConfig(): FtueTooltipConfig? {
        if (!isFirstTimeUserExperienceEnabled()) return null
        return deserializeFtueJson(
            "ftue_ldp_tooltip_config",
            FtueTooltipConfig::class.java,
            Action.OPTIMIZELY_LDP_TOOLTIP_CONFIG_JSON_DESERIALIZATION_FAILED
        )?.run {
            // run hands back the config itself only when shouldShowTooltip is true. A read that
            // succeeds but is switched off still ends as null.
            if (shouldShowTooltip) this else null
        }
    }

    /**
     * Same flow as getFtueLdpTooltipConfig, but it reads the SRP variable and reports under its
     * own action.
     */
    override fun getFtueSrpTooltipConfig(): FtueTooltipConfig? {
        if (!isFirstTimeUserExperienceEnabled()) return null
        return deserializeFtueJson(
            "ftue_srp_tooltip_config",
            FtueTooltipConfig::class.java,
            Action.OPTIMIZELY_SRP_TOOLTIP_CONFIG_JSON_DESERIALIZATION_FAILED
        )?.run {
            if (shouldShowTooltip) this else null
        }
    }

    /**
     * Not gated by isFirstTimeUserExperienceEnabled. It asks for the variation of the same
     * AND_FTUE_CONFIG feature, using the context.
     */
    override fun getFtueTestVariation(): String? =
        ExperimentationManager.getExperimentVariationForFeature(
            featureKey = "AND_FTUE_CONFIG",
            context = context
        )

    /**
     * One gate check, then nine separate boolean reads of the same feature. Any variable that
     * comes back null counts as false, so a partly set up experiment shows only the categories
     * that are explicitly true.
     */
    override fun getGalleryTextAdConfig(): GalleryTextAdConfig? {
        return if (ExperimentationManager.isFeatureTestEnabled("AND_PHOTO_GALLERY_TEXTLINK_AD", context)) {
            GalleryTextAdConfig(
                isAllEnabled = ExperimentationManager.getFeatureBoolean("AND_PHOTO_GALLERY_TEXTLINK_AD", "all") ?: false,
                isExteriorEnabled = ExperimentationManager.getFeatureBoolean("AND_PHOTO_GALLERY_TEXTLINK_AD", "exterior") ?: false,
                isKitchenEnabled = ExperimentationManager.getFeatureBoolean("AND_PHOTO_GALLERY_TEXTLINK_AD", "kitchen") ?: false,
                isBathroomEnabled = ExperimentationManager.getFeatureBoolean("AND_PHOTO_GALLERY_TEXTLINK_AD", "bathroom") ?: false,
                isBedroomEnabled = ExperimentationManager.getFeatureBoolean("AND_PHOTO_GALLERY_TEXTLINK_AD", "bedroom") ?: false,
                isLivingRoomEnabled = ExperimentationManager.getFeatureBoolean("AND_PHOTO_GALLERY_TEXTLINK_AD", "living_room") ?: false,
                isDiningRoomEnabled = ExperimentationManager.getFeatureBoolean("AND_PHOTO_GALLERY_TEXTLINK_AD", "dining_room") ?: false,
                isPoolEnabled = ExperimentationManager.getFeatureBoolean("AND_PHOTO_GALLERY_TEXTLINK_AD", "pool") ?: false,
                isMoreEnabled = ExperimentationManager.getFeatureBoolean("AND_PHOTO_GALLERY_TEXTLINK_AD", "more") ?: false
            )
        } else null
    }

    /**
     * The caller picks the variable key. The text is read whether or not
     * isGranularNotificationSettingsEnabled is true.
     */
    override fun getGranularNotificationSettingsScreenText(variableKey: String): String? {
        return ExperimentationManager.getFeatureString(
            feature = "AND_GRANULAR_NOTIFICATION_SETTINGS",
            variableKey
        )
    }

    /**
     * Neither gated by isKillSwitchEnabled nor wrapped in runCatching. A null JSON yields null,
     * and anything the conversion call throws reaches the caller without being reported.
     */
    override fun getKillSwitchConfig(): KillSwitchConfig? {
        return ExperimentationManager.getFeatureJson(
            feature = "CCX_ANDROID_KILL_SWITCH",
            variableKey = "kill_switch_config"
        )?.a(null, KillSwitchConfig::class.java)
    }

    /**
     * Gated by isListingPromotionsEnabled, which checks the same AND_PROMOTED_LISTINGS_V2 key. As
     * with the kill switch, failures are not caught here.
     */
    override fun getListingPromotionVariables(): ListingPromotionsConfig? {
        return if (isListingPromotionsEnabled()) {
            ExperimentationManager.getFeatureJson(
                feature = "AND_PROMOTED_LISTINGS_V2",
                variableKey = "LISTING_PROMOTION_VALUES"
            )?.a(null, ListingPromotionsConfig::class.java)
        } else {
            null
        }
    }

    /**
     * Both map-layer titles and the splash slogan share the isRealNamingEnabled gate. This one
     * stays nullable when the variable is missing.
     */
    override fun getMapLayerCopyrightTitle(): String? {
        return if (isRealNamingEnabled()) {
            ExperimentationManager.getFeatureString(
                feature = "AND_REAL_NAMING",
                variableKey = "map_layer_copyright_title"
            )
        } else {
            null
        }
    }

    /**
     * Same gate as getMapLayerCopyrightTitle. Only the variable key differs.
     */
    override fun getMapLayerSettingsHeaderTitle(): String? {
        return if (isRealNamingEnabled()) {
            ExperimentationManager.getFeatureString(
                feature = "AND_REAL_NAMING",
                variableKey = "map_layer_settings_header_title"
            )
        } else {
            null
        }
    }

    /**
     * Uses the getFeatureString overload that takes the context instead of a variable key, and
     * lowercases whatever it returns. When the gate is off or the value is null, the result is
     * null.
     */
    override fun getMoreLoginSignupVariant(): String? {
        return if (ExperimentationManager.isFeatureTestEnabled("AND_MORE_LOGIN_SIGNUP_UI", context)) {
            // Kotlin's lowercase() is locale-independent, as in getNotificationVariant.
            ExperimentationManager.getFeatureString(
                "AND_MORE_LOGIN_SIGNUP_UI",
                context
            )?.lowercase()
        } else {
            null
        }
    }

    /**
     * Twenty-two string reads run only when the AND_MYHOME_TEXT gate is on. Each missing variable
     * becomes "", so the returned config never holds nulls. When the gate is off, the whole result
     * is null.
     */
    override fun getMyHomeTextConfig(): MyHomeTextConfig? {
        return if (isMyHomeTextEnabled()) {
            // Variables prefixed Header fill the tabTitle fields, Title fills presenterTitle,
            // CardHeader fills homeTitle, and CardTitle fills offersTitle.
            val tabTitlePrefix = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "HeaderPrefix"
            ).orEmpty()

            val tabTitleName = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "HeaderName"
            ).orEmpty()

            val tabTitleAppend = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "HeaderAppend"
            ).orEmpty()

            val tabTitleSuperscript = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "HeaderSuperscript"
            ).orEmpty()

            // Read from HeaderBrandingStyle and passed on below as tabTitleStyle. The other style
            // fields likewise come from their BrandingStyle variables.
            val tabTitleBrandingStyle = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "HeaderBrandingStyle"
            ).orEmpty()

            val presenterTitlePrefix = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "TitlePrefix"
            ).orEmpty()

            val presenterTitleName = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "TitleName"
            ).orEmpty()

            val presenterTitleAppend = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "TitleAppend"
            ).orEmpty()

            val presenterTitleSuperscript = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "TitleSuperscript"
            ).orEmpty()

            val presenterTitleStyle = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "TitleBrandingStyle"
            ).orEmpty()

            val homeTitlePrefix = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "CardHeaderPrefix"
            ).orEmpty()

            val homeTitleName = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "CardHeaderName"
            ).orEmpty()

            val homeTitleAppend = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "CardHeaderAppend"
            ).orEmpty()

            val homeTitleSuperscript = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "CardHeaderSuperscript"
            ).orEmpty()

            val homeTitleStyle = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "CardHeaderBrandingStyle"
            ).orEmpty()

            val offersTitlePrefix = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "CardTitlePrefix"
            ).orEmpty()

            val offersTitleName = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "CardTitleName"
            ).orEmpty()

            val offersTitleAppend = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "CardTitleAppend"
            ).orEmpty()

            val offersTitleSuperscript = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "CardTitleSuperscript"
            ).orEmpty()

            val offersTitleStyle = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "CardTitleBrandingStyle"
            ).orEmpty()

            // ButtonText fills loginButtonText, while CardButtonText below fills signUpButtonText.
            val loginButtonText = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "ButtonText"
            ).orEmpty()

            val signUpButtonText = ExperimentationManager.getFeatureString(
                feature = "AND_MYHOME_TEXT",
                "CardButtonText"
            ).orEmpty()

            // Every argument is named, so reordering the reads above does not change which field
            // gets which string.
            MyHomeTextConfig(
                tabTitlePrefix = tabTitlePrefix,
                tabTitleName = tabTitleName,
                tabTitleAppend = tabTitleAppend,
                tabTitleSuperscript = tabTitleSuperscript,
                tabTitleStyle = tabTitleBrandingStyle,
                presenterTitlePrefix = presenterTitlePrefix,
                presenterTitleName = presenterTitleName,
                presenterTitleAppend = presenterTitleAppend,
                presenterTitleSuperscript = presenterTitleSuperscript,
                presenterTitleStyle = presenterTitleStyle,
                homeTitlePrefix = homeTitlePrefix,
                homeTitleName = homeTitleName,
                homeTitleAppend = homeTitleAppend,
                homeTitleSuperscript = homeTitleSuperscript,
                homeTitleStyle = homeTitleStyle,
                offersTitlePrefix = offersTitlePrefix,
                offersTitleName = offersTitleName,
                offersTitleAppend = offersTitleAppend,
                offersTitleSuperscript = offersTitleSuperscript,
                offersTitleStyle = offersTitleStyle,
                loginButtonText = loginButtonText,
                signUpButtonText = signUpButtonText
            )
        } else null
    }

    /**
     * The body and getMyListingsCtaRegistrationHeader each check the gate on their own, so a
     * caller that uses both makes two gate checks.
     */
    override fun getMyListingsCtaRegistrationBody(): String? {
        return if (ExperimentationManager.isFeatureTestEnabled("AND_MY_LISTING_CTA_REGISTRATION", context)) {
            ExperimentationManager.getFeatureString(
                feature = "AND_MY_LISTING_CTA_REGISTRATION",
                "Body"
            )
        } else null
    }

    /**
     * Returns null when the gate is off or the Header variable is missing.
     */
    override fun getMyListingsCtaRegistrationHeader(): String? {
        return if (ExperimentationManager.isFeatureTestEnabled("AND_MY_LISTING_CTA_REGISTRATION", context)) {
            ExperimentationManager.getFeatureString(
                feature = "AND_MY_LISTING_CTA_REGISTRATION",
                "Header"
            )
        } else null
    }

    /**
     * Uses isFeatureEnabled rather than isFeatureTestEnabled. When it is on, all four texts are
     * read and each missing one becomes "".
     */
    override fun getNotificationPrimerConfig(): NotificationPrimerConfig? {
        return if (ExperimentationManager.isFeatureEnabled(
                "AND_FTUE_NOTIFICATION_PRIMER",
                context
            )
        ) {
            NotificationPrimerConfig(
                title = ExperimentationManager.getFeatureString(
                    feature = "AND_FTUE_NOTIFICATION_PRIMER",
                    variableKey = "notification_primer_title"
                ).orEmpty(),
                description = ExperimentationManager.getFeatureString(
                    feature = "AND_FTUE_NOTIFICATION_PRIMER",
                    variableKey = "notification_primer_description"
                ).orEmpty(),
                notifyText = ExperimentationManager.getFeatureString(
                    feature = "AND_FTUE_NOTIFICATION_PRIMER",
                    variableKey = "notification_primer_notify_me_text"
                ).orEmpty(),
                skipText = ExperimentationManager.getFeatureString(
                    feature = "AND_FTUE_NOTIFICATION_PRIMER",
                    variableKey = "notification_primer_skip_notify_text"
                ).orEmpty()
            )
        } else {
            null
        }
    }

    /**
     * Gated by the same key it reads the JSON from. A null JSON gives null, and failures of the
     * conversion call are not caught here.
     */
    override fun getNotificationSectionExp(): NotificationSection? {
        return if (ExperimentationManager.isFeatureTestEnabled("AND_NOTIFICATION_SECTION_FEB_2023", context)) {
            ExperimentationManager.getFeatureJson(
                feature = "AND_NOTIFICATION_SECTION_FEB_2023",
                variableKey = "notification_sections"
            )?.a(null, NotificationSection::class.java)
        } else null
    }

    /**
     * Never returns null. "c" is the result both when the gate is off and when the variant string
     * is null. Example: a variant "B" comes back as "b".
     */
    override fun getNotificationVariant(): String {
        return if (ExperimentationManager.isFeatureTestEnabled(
                featureKey = "AND_NOTIFICATION_GET_BASIC_EXP_2023_Q2",
                context = context
            )
        ) {
            // Like getMoreLoginSignupVariant, this uses the getFeatureString overload that takes
            // the context.
            ExperimentationManager.getFeatureString(
                featureKey = "AND_NOTIFICATION_GET_BASIC_EXP_2023_Q2",
                context = context
            )?.lowercase() ?: "c"
        } else {
            "c"
        }
    }

    /**
     * Always non-null. It gives "" when the disclaimer gate is off or disclaimer_text is missing.
     */
    override fun getNumberOneAppDisclaimer(): String {
        return if (isRealNamingDisclaimerEnabled()) {
            ExperimentationManager.getFeatureString(
                feature = "AND_REAL_DISCLAIMER",
                variableKey = "disclaimer_text"
            ).orEmpty()
        } else {
            ""
        }
    }

    /**
     * Returns null only when isRealEstimateEnabled is false. Otherwise each of name, superscript
     * and append falls back to "".
     */
    override fun getRealEstimateNamingConfig(): RealNamingConfig? {
        return if (isRealEstimateEnabled()) {
            RealNamingConfig(
                name = ExperimentationManager.getFeatureString(
                    feature = "AND_REAL_ESTIMATE",
                    variableKey = "name"
                ).orEmpty(),
                superscriptText = ExperimentationManager.getFeatureString(
                    feature = "AND_REAL_ESTIMATE",
                    variableKey = "superscript"
                ).orEmpty(),
                brandingText = ExperimentationManager.getFeatureString(
                    feature = "AND_REAL_ESTIMATE",
                    variableKey = "append"
                ).orEmpty(),
            )
        } else {
            null
        }
    }

    /**
     * Delegates to the private overload with the same key that isRealNamingAgentProfileEnabled
     * checks.
     */
    override fun getRealNamingAgentProfileConfig(): RealNamingConfig? = getRealNamingAgentProfileConfig(
        "AND_REALNAMING_AGENT_PROFILE"
    )

    /**
     * The gate always checks AND_REALNAMING_AGENT_PROFILE, whatever key is passed, while the three
     * strings are read from the given key. The constructor arguments are positional, so their
     * order (NAME, SUPERSCRIPT, APPEND, then false) sets which field each value fills.
     */
    private fun getRealNamingAgentProfileConfig(realNamingAgentProfileFeatureKey: String): RealNamingConfig? {
        return if (isRealNamingAgentProfileEnabled()) {
            RealNamingConfig(
                ExperimentationManager.getFeatureString(
                    feature = realNamingAgentProfileFeatureKey,
                    "NAME"
                ).orEmpty(),
                ExperimentationManager.getFeatureString(
                    feature = realNamingAgentProfileFeatureKey,
                    "SUPERSCRIPT"
                ).orEmpty(),
                ExperimentationManager.getFeatureString(
                    feature = realNamingAgentProfileFeatureKey,
                    "APPEND"
                ).orEmpty(),
                false,
            )
        } else {
            null
        }
    }

    /**
     * Not gated, so there is always a config object. A missing bucket_sort variable gives an empty
     * returnType.
     */
    override fun getRentalsSearchFractalAlgoConfig(): RentalsSearchFractalAlgoConfig {
        return RentalsSearchFractalAlgoConfig(
            returnType = ExperimentationManager.getFeatureString(
                feature = "AND_RENTALS_SEARCH_FRACTAL_ALGO",
                variableKey = "bucket_sort"
            ).orEmpty()
        )
    }

    /**
     * Returns "" rather than null when real naming is off or the tagline is missing.
     */
    override fun getSplashScreenSlogan(): String {
        return if (isRealNamingEnabled()) {
            ExperimentationManager.getFeatureString(
                feature = "AND_REAL_NAMING",
                variableKey = "launch_screen_tagline"
            ).orEmpty()
        } else {
            ""
        }
    }

    /**
     * Builds the whole FTUE config each time, which repeats all five screen reads and any failure
     * reports. When FTUE is off or no screen is shown, it falls back to CONTROL. Otherwise the
     * value-prop config's variation is used, even when it came from the default.
     */
    override fun getValuePropVariation(): ValuePropVariation {
        return getFtueConfig()?.valuePropConfig?.variation ?: ValuePropVariation.CONTROL
    }

    /**
     * Each flag below is a single gate check. Some use isFeatureTestEnabled and others
     * isFeatureEnabled, and switching a flag between the two changes which ExperimentationManager
     * check decides it.
     */
    override fun isAgentProfileEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            "AND_AGENT_PROFILE",
            context
        )

    override fun isAmazonAdsEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            "AND_AMAZON_ADS",
            context
        )

    override fun isAugmentedGalleryListViewEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            "AND_AUGMENTED_GALLERY_LIST_VIEW",
            context
        )

    override fun isAugmentedGalleryPhotoViewEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            "AND_AUGMENTED_GALLERY_PHOTO_VIEW",
            context
        )

    override fun isAuth0Enabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            "AND_AUTH0_ENABLED",
            context
        )

    override fun isBrazeWebLinkFixEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            "AND_BRAZE_WEB_LINK_FIX",
            context
        )

    override fun isCSMAHomesYamlEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            "AND_HOMES_SCMA",
            context
        )

    /**
     * One of the flags read through isFeatureEnabled rather than isFeatureTestEnabled.
     */
    override fun isDeleteAccountEnabled(): Boolean =
        ExperimentationManager.isFeatureEnabled(
            "AND_DELETE_ACCOUNT",
            context
        )

    override fun isDiscoverFeedEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            "AND_FOR_YOU_FEED",
            context
        )

    override fun isFHALoanEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            featureKey = "AND_FHA_LOAN",
            context = context
        )

    /**
     * All FTUE getters above (config, both tooltips and the value-prop variation) depend on this
     * gate. getFtueTestVariation does not.
     */
    override fun isFirstTimeUserExperienceEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled("AND_FTUE_CONFIG", context)

    override fun isGranularNotificationSettingsEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            "AND_GRANULAR_NOTIFICATION_SETTINGS",
            context
        )

    override fun isIdSearchUseCaseEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            "AND_ID_SEARCH_USE_CASE",
            context
        )

    /**
     * The only call here that passes a third argument, false, to isFeatureEnabled.
     */
    override fun isIdentityGraphEnabled(): Boolean =
        ExperimentationManager.isFeatureEnabled("AND_FRONTDOOR_IDENTITY_GRAPH", context, false)

    /**
     * Gates nothing in this class. getKillSwitchConfig reads its JSON without checking it.
     */
    override fun isKillSwitchEnabled(): Boolean =
        ExperimentationManager.isFeatureEnabled("CCX_ANDROID_KILL_SWITCH", context)

    override fun isLdpPropBadgeAdsEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            featureKey = "AND_LDP_PROP_BADGE",
            context = context
        )

    /**
     * Also gates getListingPromotionVariables, so turning this off makes that getter return null.
     */
    override fun isListingPromotionsEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            featureKey = "AND_PROMOTED_LISTINGS_V2",
            context = context
        )

    override fun isLogNewRelicEventsEnabled(): Boolean =
        ExperimentationManager.isFeatureEnabled("AND_NEW_RELIC_EVENTS_FLAG", context)

    override fun isMWebToAppOptInEnabled(): Boolean =
        ExperimentationManager.isFeatureEnabled("AND_MWEB_TO_APP_OPT_IN", context)

    override fun isMapOptionsScreenConfigDrivenEnabled(): Boolean =
        ExperimentationManager.isFeatureEnabled(
            "AND_MAP_OPTIONS_SCREEN_CONFIG_DRIVEN",
            context
        )

    override fun isZalbetiaEnabled(): Boolean =
        ExperimentationManager.isFeatureEnabled("AND_ZALBETIA_IMPLEMENTATION", context)

    /**
     * Gates getMyHomeTextConfig. When it is off, none of the twenty-two strings are read.
     */
    override fun isMyHomeTextEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled("AND_MYHOME_TEXT", context)

    override fun isNewHomesMlsLinkProductEnabled(): Boolean =
        ExperimentationManager.isFeatureEnabled(
            featureKey = "AND_NH_MLS_LINK",
            context = context
        )

    override fun isRdcPixLibraryEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            featureKey = "AND_RDC_PIX",
            context = context
        )

    /**
     * Base gate for getRealEstimateNamingConfig and both PDP and RSP checks below.
     */
    override fun isRealEstimateEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled("AND_REAL_ESTIMATE", context)

    /**
     * Requires the gate and a variable that is exactly true. A null or false variable gives false,
     * and when the gate is off the && stops before the variable is read.
     */
    override fun isRealEstimatePDPEnabled(): Boolean =
        isRealEstimateEnabled() &&
            ExperimentationManager.getFeatureBoolean(
                "AND_REAL_ESTIMATE",
                "isPDPEnabled"
            ) == true

    /**
     * Same rule as the PDP check, but it reads isRSPEnabled.
     */
    override fun isRealEstimateRSPEnabled(): Boolean =
        isRealEstimateEnabled() &&
            ExperimentationManager.getFeatureBoolean(
                "AND_REAL_ESTIMATE",
                "isRSPEnabled"
            ) == true

    /**
     * Gates getRealNamingAgentProfileConfig for every key that overload is given.
     */
    override fun isRealNamingAgentProfileEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            "AND_REALNAMING_AGENT_PROFILE",
            context
        )

    /**
     * Gates getNumberOneAppDisclaimer, which then returns "" rather than null.
     */
    override fun isRealNamingDisclaimerEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled("AND_REAL_DISCLAIMER", context)

    /**
     * Gates both map-layer titles and getSplashScreenSlogan.
     */
    override fun isRealNamingEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled("AND_REAL_NAMING", context)

    override fun isRemoveTextCTAEnabled(): Boolean =
        ExperimentationManager.isFeatureEnabled("AND_REMOVE_TEXT_CTA", context)

    override fun isRentalFloorPlanBestMatchEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            featureKey = "AND_RENTALS_FLOOR_PLAN_BEST_MATCH",
            context = context
        )

    override fun isRentalsContactForDetailsEnabled(): Boolean =
        ExperimentationManager.isFeatureEnabled(
            featureKey = "AND_RENTALS_CONTACT_FOR_PROPERTY_DETAILS",
            context = context,
        )

    override fun isRentalsFrontdoorEnabled(): Boolean =
        ExperimentationManager.isFeatureEnabled(
            featureKey = "AND_RENTALS_FRONTDOOR",
            context = context,
        )

    override fun isRentalsOneTapLeadEnabled(): Boolean =
        ExperimentationManager.isFeatureEnabled("AND_RENTALS_ONE_TAP_LEAD", context)

    override fun isRentalsRequestATourEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            featureKey = "CCX_ANDROID_RENTALS_REQUEST_A_TOUR",
            context = context,
        )

    override fun isSavedSearchesShareButtonEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            "CCX_ANDROID_SAVED_SEARCHES_SHARE_BUTTON",
            context
        )

    /**
     * Gates nothing in this class. getRentalsSearchFractalAlgoConfig reads its own feature without
     * any check.
     */
    override fun isSearchBucketFractalEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled("AND_SEARCH_BUCKET_FRACTAL", context = context)

    override fun isSearchCountUseCaseEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            "AND_SEARCH_COUNT_USE_CASE",
            context
        )

    override fun isSearchFrontdoorEnabled(): Boolean =
        ExperimentationManager.isFeatureEnabled("AND_SEARCH_FRONTDOOR", context)

    override fun isSearchRefactorPh2Enabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            "AND_SEARCH_REFACTOR_PH2",
            context
        )

    override fun isSrpListAdsCadenceAndSizeEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            "ANDROID_SRP_LIST_ADS",
            context
        )

    override fun isSrpMoreResultsPagingListView(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            "AND_SRP_PAGING_LISTVIEW",
            context
        )

    override fun isSrpShareSearchButtonEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            "AND_SHARE_SEARCH_SRP",
            context
        )

    /**
     * Reads the AND_TOP_HAP_INTEGRATION key. isTorsaZoPerformanceMetricsEnabled reads a variable
     * of the same feature.
     */
    override fun isTorsaZoIntegrationEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            featureKey = "AND_TOP_HAP_INTEGRATION",
            context = context,
        )

    /**
     * Reads the variable directly, without checking isTorsaZoIntegrationEnabled. It is true only
     * when the variable is exactly true.
     */
    override fun isTorsaZoPerformanceMetricsEnabled(): Boolean =
        ExperimentationManager.getFeatureBoolean(
            featureKey = "AND_TOP_HAP_INTEGRATION",
            variableKey = "isPerformanceMetricsEnabled",
        ) == true

    /**
     * A plain gate check under isFeatureTestEnabled.
     */
    override fun isTravelTimeApiEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled("AND_TRAVEL_TIME_API", context)

    override fun isUaFrontdoorEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            featureKey = "AND_UA_FRONTDOOR",
            context = context
        )

    override fun isUpnestEligibilityFrontdoorEnabled(): Boolean =
        ExperimentationManager.isFeatureTestEnabled(
            featureKey = "AND_ELIGIBILITY_FRONTDOOR",
            context = context
        )

    /**
     * A plain gate check under isFeatureEnabled. Like the others, it is asked again on every call.
     */
    override fun isWebViewCookieEnabled(): Boolean =
        ExperimentationManager.isFeatureEnabled("AND_WEBVIEW_VISITOR_ID_COOKIE", context)

    /**
     * The last flag. It also uses isFeatureEnabled and reads no variables.
     */
    override fun isZillowAttributionEnabled(): Boolean =
        ExperimentationManager.isFeatureEnabled("AND_RENTALS_ZILLOW_ATTRIBUTION", context)
}
