package com.belvelix.realtor.rdc_feature_flags.domain.models

/**
 * This class is sealed, so every connections key is one of these objects. Each key string is the
 * lowercase form of its object name.
 */
sealed class ConnectionsFeatureKeys(override val key: String) : FeatureKey(key) {
    /**
     * Feature Flag for GBF-2604-ARN-ALLIANCE
     */
    data object GBF2604_ARN_ALLIANCE : ConnectionsFeatureKeys("gbf2604_arn_alliance")

    /**
     * Feature Flag for GBF-2602-AA-CONNECTIONS
     */
    data object GBF2602_AA_CONNECTIONS : ConnectionsFeatureKeys("gbf2602_aa_connections")

    /**
     * Feature Flag for GBF-2602-BLUE-LINKS
     */
    data object GBF2602_BLUE_LINKS : ConnectionsFeatureKeys("gbf2602_blue_links")

    /**
     * Feature Flag for GBL-2511-LISTING-PROV-ANDROID
     */
    data object GBL2511_LISTING_PROV_ANDROID : ConnectionsFeatureKeys("gbl2511_listing_prov_android")

    /**
     * Feature Flag for GBL-2512 FF-OPTIONAL-LAST-NAME
     */
    data object GBL2512_FF_OPTIONAL_LAST_NAME : ConnectionsFeatureKeys("gbl2512_ff_optional_last_name")
}
