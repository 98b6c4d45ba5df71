package com.belvelix.realtor.rdc_feature_flags.domain.models

/**
 * Feature Flag Keys used for List Details Page (LDP)
 */
sealed class LdpFeatureKeys(override val key: String) : FeatureKey(key) {
    /**
     * The key is passed up, so FeatureKey.key holds this same string when used as a FeatureKey.
     */
    data object GBL2605_FF_RPS_BADGING : LdpFeatureKeys("gbl2605_ff_rps_badging")
}
