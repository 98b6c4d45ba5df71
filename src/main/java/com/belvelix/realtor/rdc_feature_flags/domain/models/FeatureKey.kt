/*
 * Defines the closed set of feature-flag identifiers. Each nested object is a singleton whose key
 * holds the remote flag name, so callers pass these objects instead of raw strings. Because the
 * class is sealed, LdpFeatureKeys and MeridianFeatureKeys, which override key, are further
 * subtypes. An exhaustive when over FeatureKey must therefore cover their objects as well.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models

/**
 * Represents the keys for feature flags used in the application. Make sure the key set here exists
 * in firebase and/or growthbook.
 */
sealed class FeatureKey(open val key: String) {
    // region AND feature flags
    object MOCK_KEY_1 : FeatureKey("mock_key_1")

    /**
     * The two mock keys are ordinary members of the sealed set, so exhaustive matches must handle
     * them like any production flag; as plain objects they print with the default Object toString.
     */
    object MOCK_KEY_2 : FeatureKey("mock_key_2")

    /**
     * Object names need not match key strings: this one maps to a prefixed experiment name, so
     * search by the key string, not the identifier, when tracing a flag.
     */
    object AND_DISCOVER_RED_DOT : FeatureKey("gaa2503_ff_red_dot")

    object AND_DISCOVER_MEDIA : FeatureKey("gxx2504_ffand_discover_media")

    object AND_NATIVE_DPA_FLAG : FeatureKey("and_native_dpa")

    object AND_PROMOTED_LISTINGS_SALE : FeatureKey("grs2503_ff_promoted_listings_next_sale")

    object AND_TOP_HAP_INTEGRATION : FeatureKey("and_top_hap_integration")

    object AND_SEARCH_BUCKET_FRACTAL_2 : FeatureKey("and_search_bucket_fractal_2")

    object AND_AMAZON_ADS : FeatureKey("and_amazon_ads")

    object AND_AD_ISSUE_FILL_RATE : FeatureKey("and_ad_issue_fill_rate")

    object GAX2511_FF_HEADER_AUTH_TOKEN : FeatureKey("gax2511_ff_header_auth_token")

    object GBL2507_RED_BUTTON_NATIVE : FeatureKey("gbl2507_red_button_native")

    object GBL2507_PERMIT_HISTORY_TABLE : FeatureKey("gbl2507_permit_history_table")

    object GAS2507_FF_BAYMARD_UX_ENHANCEMENTS : FeatureKey("gas2507_ff_baymard_ux_enhancements")

    object GBL2509_PHOTO_GALLERY_LEAD_AND : FeatureKey("gbl2509_photo_gallery_lead_and")

    object GBL2510_TORSAZO_FLY_AROUND : FeatureKey("gbl2510_torsazo_fly_around")

    object GBS2511_FFTOPHAP_FLY_AROUND : FeatureKey("gbs2511_fftophap_fly_around")

    object GBL2511_STICKY_PHOTO_GALLERY_AND : FeatureKey("gbl2511_sticky_photo_gallery_and")

    object GBL2511_VET_CARD : FeatureKey("gbl2511_vet_card")

    object GBL2511_CTA_LEAD_FORM_AND : FeatureKey("gbl2511_cta_lead_form_and")

    object GBF2508_EMAIL_LEAD_STAND_ANDROID : FeatureKey("gbf2508_email_lead_stand_android")

    object GAF2503_FF_TOP_HAP_CONFIG_ENDPOINT : FeatureKey("gaf2503_ff_top_hap_config_endpoint")

    object GXX2507_FFNOTIF_SETTINGS_UPDATE : FeatureKey("gxx2507_ffnotif_settings_update")

    object AND_MY_LISTINGS_NOTIFICATIONS_BELL : FeatureKey("and_my_listings_notifications_bell")

    object GAX2503_FEED_PREFERENCES_CHECK_IN : FeatureKey("gax2503_feed_preferences_check_in")

    object GBA2509_FF_SALE_LEAD_TIMEZONE : FeatureKey("gba2509_ff_sale_lead_timezone")

    object AND_SEARCH_FRONTDOOR : FeatureKey("and_search_frontdoor")

    object AND_UA_FRONTDOOR : FeatureKey("and_ua_frontdoor")

    object GBL2503_FF_PROMOTED_LISTINGS : FeatureKey("gbl2503_ff_promoted_listings")

    object GNS2508_BUILDER_PROMO_FILTER : FeatureKey("gns2508_builder_promo_filter")

    /**
     * Unlike the other keys here, this string is upper case and equals the object name exactly; it
     * is stored as written.
     */
    object AND_DISCOVER_DOMGEO_FLAGS : FeatureKey("AND_DISCOVER_DOMGEO_FLAGS")

    object GOX2506_RCS_NATIVE_MYHOME_TAB : FeatureKey("gox2506_rcs_native_myhome_tab")

    object GBS2504_FF_TORSAZO_METRICS : FeatureKey("gbs2504_ff_torsazo_metrics")

    /**
     * This key and the next differ only in their prefix, so they are two separate keys despite the
     * shared suffix.
     */
    object GBS2507_UNBOOST_NONLINEAR_ALGO : FeatureKey("gbs2507_unboost_nonlinear_algo")

    object GRS2507_UNBOOST_NONLINEAR_ALGO : FeatureKey("grs2507_unboost_nonlinear_algo")

    object AND_SELLER_LTK_TEAMS_BRANDING : FeatureKey("and_seller_ltk_teams_branding")

    object GAL2507_TORSAZO_LDP_MAP : FeatureKey("gal2507_torsazo_ldp_map")

    object GBL2508_LDP_CANOPY_MLS_ANDROID : FeatureKey("gbl2508_ldp_canopy_mls_android")

    // endregion
}
