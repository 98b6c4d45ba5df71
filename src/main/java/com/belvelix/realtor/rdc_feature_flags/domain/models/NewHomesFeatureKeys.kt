/*
 * Declares the new-homes feature flags as singleton keys. Each object pairs a Kotlin name with the
 * fixed lowercase string it hands to the FeatureKey constructor.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models

/**
 * The constructor parameter both overrides the inherited key property and is forwarded to
 * FeatureKey, so the subclass and parent hold the same string.
 */
sealed class NewHomesFeatureKeys(override val key: String): FeatureKey(key) {
    /**
     * As a data object, each has toString equal to its own name, for example
     * GNH2507_COMMUNITY_DETAIL_PAGES, while key holds the lowercase string given here.
     */
    data object GNH2507_COMMUNITY_DETAIL_PAGES: NewHomesFeatureKeys("gnh2507_community_detail_pages")
    data object GNX2511_YMAL_ALGORITHM: NewHomesFeatureKeys("gnx2511_nh_ymal_algo")
    data object GNL2504_FFNH_LDP_CTA: NewHomesFeatureKeys("gnl2504_ffnh_ldp_cta")
    data object GNF2508_BUILDER_PROMO_ICON: NewHomesFeatureKeys("gnf2508_builder_promo_icon")
    data object GNS2509_FF_DAYS_OF_DEALS: NewHomesFeatureKeys("gns2509_ff_days_of_deals")
    data object GNL2511_FF_NH_RED_BUTTON: NewHomesFeatureKeys("gnl2511_ff_nh_red_button")
    data object GNL2509_GALLERY_STICKY_FOOTER: NewHomesFeatureKeys("gnl2509_gallery_sticky_footer")
    data object GNL2508_BUILDER_PROMO_SECTION: NewHomesFeatureKeys("gnl2508_builder_promo_section")
    data object GNS2603_FF_SORT_BY_YEAR_BUILT: NewHomesFeatureKeys("gns2603_ff_sort_by_year_built")
    data object GNL2504_REQUEST_A_TOUR: NewHomesFeatureKeys("gnl2504_request_a_tour")
    data object GNS2603_POPULAR_FILTERS : FeatureKey("gns2603_popular_filters")
    data object GNL2505_GRANULAR_PROMO: NewHomesFeatureKeys("gnl2505_granular_promo")

    data object GNA2509_FF_NH_LEAD_TIMEZONE: NewHomesFeatureKeys("gna2509_ff_nh_lead_timezone")

    data object GNL2603_SELF_GUIDED_TOURS: NewHomesFeatureKeys("gnl2603_self_guided_tours")
    data object GNL2603_CDP_ON_LDP: NewHomesFeatureKeys("gnl2603_cdp_on_ldp")

    data object GNS2602_CDP_ON_SRP: NewHomesFeatureKeys("gns2602_cdp_on_srp")
    data object GNS2605_MAP_PIN_GROUP: NewHomesFeatureKeys("gns2605_map_pin_group")
    data object GNS2602_BUILDER_LOGO: NewHomesFeatureKeys("gns2602_builder_logo")
    /**
     * The object name need not match its string: this one carries gnh2503_ldprework.
     */
    data object AND_NH_LDP_REWORK: NewHomesFeatureKeys("gnh2503_ldprework")

    data object GNL2604_TFN: NewHomesFeatureKeys("gnl2604_tfn")

    data object GNL2510_PROPERTY_HIGHLIGHT_TAGS: NewHomesFeatureKeys("gnl2510_property_highlight_tags")

    data object AND_NH_SALES_OFFICE: NewHomesFeatureKeys("and_nh_sales_office")
}
