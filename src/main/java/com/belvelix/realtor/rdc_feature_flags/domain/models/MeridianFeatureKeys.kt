/*
 * Adds three Meridian flags as FeatureKey subtypes whose data objects print their own names; key
 * strings differ from those names, e.g. GBL2603_MERIDIAN_FOR_SALE uses gbl2603_ldp_webview.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models

/**
 * Logically grouped Feature Flag Keys used for Meridian.
 */
sealed class MeridianFeatureKeys(override val key: String) : FeatureKey(key) {
    data object GAL2605_FF_KASADA_PREAUTH_LDP : MeridianFeatureKeys("gal2605_ffkasada_preauth_ldp")

    data object GBL2603_MERIDIAN_FOR_SALE : MeridianFeatureKeys("gbl2603_ldp_webview")

    data object GNL2604_MERIDIAN_NEW_HOMES : MeridianFeatureKeys("gnl2604_meridian")
}
