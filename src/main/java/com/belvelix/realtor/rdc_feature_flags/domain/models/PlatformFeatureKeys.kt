/*
 * Defines four platform-level flag keys as data objects, each forwarding its literal string to
 * FeatureKey through the overridden key property.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models

/**
 * Sealed, so a when over these keys can be exhaustive.
 */
sealed class PlatformFeatureKeys(override val key: String): FeatureKey(key) {
    data object GAA2509_FF_BRAZE_INIT: PlatformFeatureKeys("gaa2509_ff_braze_init")
    data object CCX_ANDROID_KILL_SWITCH: PlatformFeatureKeys("ccx_android_kill_switch")
    data object GBL2507_FFCUSTOMER_VALUE_PROPERTY: PlatformFeatureKeys("gbl2507_ffcustomer_value_property")
    data object GAA2509_FFBRAZE_FROM_RDCMARKETING: PlatformFeatureKeys("gaa2509_ffbraze_from_rdcmarketing")
}
